/*
 * Backs the video-on-demand list tabs of the full-screen player: an abstract pull-to-refresh list
 * fragment, a factory that picks the concrete fragment for each pager index, and three subclasses
 * for episode or genre-popular lists, recent-popular lists and shopping videos. The base class
 * inflates the list, styles its loading indicator and sends every item click to the subclass's
 * onItemClick. Each subclass issues list requests from refreshList and requestMoreList with id 900
 * for the first page, which clears the adapter, and 901 for later pages, which append. Responses
 * arrive in onPresenterCallback and, once parsed, in onParsingComplete. A static channel code set
 * through the factory must be in place before createPagerFragment runs, because it decides which
 * fragment index 0 becomes.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.customview.CNRefreshableListFragment;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.ILoadingLayout;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshListView;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.CNSmartShoppingPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.CNFragmentActivity;
import net.cj.cjhv.gs.tving.view.customtoast.CNFanToastMaker;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public abstract class CNFullPlayerVodFragment extends CNRefreshableListFragment<ListView, CNVodInfo> {

	/**
	 * The list inside the pull-to-refresh wrapper; subclasses read its header count to map click
	 * positions and restyle its dividers.
	 */
	protected ListView m_listView;
	/**
	 * Created in onCreateView and cleared in onDestroy; subclass callbacks use it for async list
	 * parsing and for success checks on fan requests.
	 */
	protected CNJsonParser m_parser;

	/**
	 * Pager indexes handled by Factory.createPagerFragment: 0 gives the shopping or episode
	 * fragment, 1 gives the recent-popular fragment.
	 */
	public static final int TYPE_ALL_OR_GENRE_FAMOUS_OR_SMARTSHOPPING = 0;
	public static final int TYPE_RECENT_FAMOUS = 1;
	
	/**
	 * Static, so one value is shared by every factory and fragment in the process; a non-empty
	 * code makes index 0 the shopping fragment and is sent with every shopping list request, while
	 * the empty default gives the episode fragment.
	 */
	static private String m_strShoppingChanel = "";
	
	/**
	 * Set only by the factory on index 0 fragments, so it is null in the recent-popular fragment.
	 */
	protected CNVodInfo m_contentInfo;
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_vod_fragment_4_full;
	}
	
	@Override
	protected int getPull2RefreshViewId() {
		return R.id.lv_vods;
	}	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass builds the root view, and the pull-to-refresh field read further down is
		// used only after this call.
		View vRoot = super.onCreateView(inflater, container, savedInstanceState);
		//lv_vods
		PullToRefreshListView ptrListView = (PullToRefreshListView)vRoot.findViewById(R.id.lv_vods);
		// The click listener goes on the wrapper, and its reported positions include header rows,
		// which is why each onItemClick subtracts getHeaderViewsCount.
		ptrListView.setOnItemClickListener(m_itemClickListener);
		m_listView = ptrListView.getRefreshableView();

		m_parser = new CNJsonParser();
		
		setContentView4AvoidMemoryLeak(vRoot);
		
		Resources r = getActivity().getApplicationContext().getResources();
		ILoadingLayout loadingLayout = m_pull2Refresh.getLoadingLayoutProxy();
		loadingLayout.setLoadingDrawable(r.getDrawable(R.drawable.full_refresh_ani_drag_icon));
		loadingLayout.setRefreshingDrawable(r.getDrawable(R.drawable.full_refresh_ani_finger_icon));
		loadingLayout.setRefreshingTextColor(Color.rgb(80, 80, 80));

		return vRoot;
	}
	
	@Override
	public void onDestroy() {
		// Detaches the anonymous listener, which holds a reference to this fragment, before the
		// superclass teardown.
		if(m_pull2Refresh != null) {
			if(m_pull2Refresh instanceof PullToRefreshListView) {
				((PullToRefreshListView)m_pull2Refresh).setOnItemClickListener(null);
			}
		}

		m_parser = null;

		super.onDestroy();
	}	

	/**
	 * Delegates to the abstract onItemClick so each subclass decides what a click plays.
	 */
	private AdapterView.OnItemClickListener m_itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id) {
			CNFullPlayerVodFragment.this.onItemClick(parent, convertView, nPos, id);
		}
	};

	abstract protected void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id);

	
	/**
	 * Builds tab fragments for a pager, giving each a title and turning off refresh-on-create;
	 * only index 0 fragments receive the content info.
	 */
	public static class Factory implements IPagerFragmentFactory {

		private Context m_context;
		private CNVodInfo m_contentInfo;

		public Factory(Context context, CNVodInfo contentInfo) {
			m_context = context;
			m_contentInfo = contentInfo;			
		}

		@Override
		public CNFullPlayerVodFragment createPagerFragment(int nIndex) {
			CNFullPlayerVodFragment f = null;
			int nTitleResId = 0;
			if(nIndex == CNFullPlayerVodFragment.TYPE_ALL_OR_GENRE_FAMOUS_OR_SMARTSHOPPING) {
				// With the default empty channel code this takes the else branch and builds the
				// episode fragment titled as all episodes.
				if ( ! TextUtils.isEmpty(getShppingChannelCode())){
					f = new CNSmartShoppingFragment();
					nTitleResId = R.string.shopping_vod;
				}else{
					f = new CNAllEpisodeOrGenreFamousFragment();
					nTitleResId = R.string.all_episode;
				}
				
				
				// Assigned before the fragment is added, so the episode fragment's onCreate can
				// already use it to request the fan count.
				f.m_contentInfo = m_contentInfo;
			}
			else if(nIndex == CNFullPlayerVodFragment.TYPE_RECENT_FAMOUS) {
				f = new CNRecentFamousFragment();
				nTitleResId = R.string.recent_famous;
			}
			
			f.setTitle(m_context, nTitleResId);
			f.setRefreshWhenCreated(false);
			
			return f;
		}

		/**
		 * SmartShopping 채널 코드를 설정한다.<br/>
		 * 빈스트링이면 전체 회차 fragment를 만든다.
		 * @param strShoppingChannel SmartShopping vod 목록 요청에 전달된다.
		 */
		public void setShowSmartShoppingChannelCode(String strShoppingChannel) {
			// Writes the shared static field, so it affects later createPagerFragment calls from
			// any factory and the next requests of any shopping fragment.
			m_strShoppingChanel = strShoppingChannel;
		}
		
		public static String getShppingChannelCode(){
			return m_strShoppingChanel;
		}
		
	}

	/**
	 * 전체 회차 또는 장르 인기 fragment.
	 *
	 */
	public static class CNAllEpisodeOrGenreFamousFragment extends CNFullPlayerVodFragment {

		/**
		 * Request ids for the community presenter, kept apart from the list ids 900 and 901 that
		 * share no callback with them.
		 */
		private static final int REQ_FAN_COUNT = 100;
		private static final int REQ_REG_FAN = 200;	//fan 등록
		private static final int REQ_UNREG_FAN = 300;	//fan 삭제

		private CNCommunityPresenter m_communityPresenter;

		private View m_simpleProgramInfoHeader;
		private TextView m_tvFanCount;
		private Button m_btnFanRegi;

		/**
		 * Last known fan total: reset from the server on REQ_FAN_COUNT, then adjusted by one
		 * locally after each successful register or unregister.
		 */
		long m_lFanCount;
		
		
		/**
		 * False while the list shows the program's episodes; set once to true when the first
		 * episode page comes back nearly empty, after which every request fetches the popular list
		 * for the program's main category.
		 */
		private boolean m_needGenreFamous;
		/**
		 * Reset to 0 in refreshList and pre-incremented in every request, so a refresh asks for
		 * page 1 and each following requestMoreList asks for 2, 3 and so on.
		 */
		private int m_nListPage;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			m_communityPresenter = new CNCommunityPresenter(getActivity().getApplicationContext(), m_commPresenterCallback);
			
			// Fan count is requested once here; when m_contentInfo is null nothing is sent.
			requestFanCount();
		}

		@Override
		public void onDestroy() {
			if(m_communityPresenter != null) {
				m_communityPresenter.exit();
				m_communityPresenter = null;
			}

			m_simpleProgramInfoHeader = null;
			m_tvFanCount = null;
			m_btnFanRegi = null;
			
			super.onDestroy();
		}

		@Override
		protected View getListHeaderView() {
			m_simpleProgramInfoHeader = makeListHeaderView();
			return m_simpleProgramInfoHeader;
		}

		private View makeListHeaderView() {
			View vHeader = null;
			
			// Without content info no header is returned, so the fan count view and fan button
			// stay null.
			if(m_contentInfo != null){
				vHeader = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_program_list_header, null);
				ImageView iv = (ImageView)vHeader.findViewById(R.id.iv_thumb);
				String strImgUrl;
				// The poster URL is preferred; when it is empty the generic image URL is used, and
				// when that is also null or empty a placeholder drawable is shown.
				if(!TextUtils.isEmpty(m_contentInfo.getPosterUrl())){
					strImgUrl = m_contentInfo.getPosterUrl();
				}else{
					strImgUrl = m_contentInfo.getImageUrl();
				}
				
				if(strImgUrl != null && !strImgUrl.isEmpty()){
					CNImageLoader.displayImage(strImgUrl, iv, true);
				}
				else{
					iv.setImageResource(R.drawable.cmn_thumbnail_no_img_vod_dark);
				}
				
				TextView tv = (TextView)vHeader.findViewById(R.id.tv_content_name);
				tv.setText(m_contentInfo.getName());

				m_tvFanCount = (TextView)vHeader.findViewById(R.id.tv_fans);
				m_btnFanRegi = (Button)vHeader.findViewById(R.id.btn_fan_registration);
				// The button's selected state mirrors the program's fan flag, and
				// toggleFanRegistration keeps the two in step.
				m_btnFanRegi.setSelected(m_contentInfo.isFanContent());
				
				m_btnFanRegi.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						toggleFanRegistration(true);
					}
				});
			}

			return vHeader;
		}

		@Override
		protected CNVodListAdapter getListAdapter() {
			return new CNVodListAdapter(getActivity().getApplicationContext());
		}

		@Override
		public void refreshList() {
			CNTrace.Debug(">> refreshList()");
			if(m_contentInfo != null){
				m_nListPage = 0;

				if(m_needGenreFamous) {
					// Request id 900 marks a fresh first page, so onParsingComplete clears the
					// adapter before adding.
					m_cmsPresenter.requestVODGenre(900, ++m_nListPage, m_contentInfo.getMainCategoryCode(), "simple");
				}
				else {
					m_cmsPresenter.requestEpisodeList(900, m_contentInfo.getProgramCode(), ++m_nListPage, "frequencyDesc", "simple");
				}
			}
		}		
		
		@Override
		protected void requestMoreList() {
			CNTrace.Debug(">> requestMoreList()");
			if(m_contentInfo != null){
				if(m_needGenreFamous) {
					m_cmsPresenter.requestVODGenre(901, ++m_nListPage, m_contentInfo.getMainCategoryCode(), "simple");
				}
				else {
					m_cmsPresenter.requestEpisodeList(901, m_contentInfo.getProgramCode(), ++m_nListPage, "frequencyDesc", "simple");
				}
			}
		}
		
		/**
		 * 팬수신청수 요청
		 */
		private void requestFanCount(){
			if(m_contentInfo != null){
				CNTrace.Debug(">> requestFanCount()");
				String strProgramCode = m_contentInfo.getProgramCode();
				// Only the total count of the first parsed entry is read when this response
				// arrives.
				m_communityPresenter.requestFanListWithCode(REQ_FAN_COUNT, 1, 1, strProgramCode);
			}
		}
		
		/**
		 * Updates optimistically: the button, toast and fan flag change before the server answers,
		 * and the callback rolls them back on failure. Returns true when toggled; when logged out
		 * or without content info, it shows the login dialog and returns false.
		 */
		final boolean toggleFanRegistration(boolean withRequest) {

			boolean willBeFanContent = false;
			
			CNTrace.Debug(">> toggleFanRegistration() withRequest : " + withRequest );
			boolean isToggled = false;
			if(CNLoginProcessor.isLogin() &&  m_contentInfo != null) {
				
				// Example: a program already marked as fan gives willBeFanContent false, so the
				// unregister request is sent.
				if( ! m_contentInfo.isFanContent()){
					willBeFanContent = true;
				}

				m_btnFanRegi.setSelected(willBeFanContent);
				showFanToast(willBeFanContent);
				
				if(withRequest) {
					if(willBeFanContent) {
						registerFan();
					}
					else {
						unregisterFan();
					}
				}

				// The flag flips even when withRequest is false, so the local state always follows
				// the button.
				m_contentInfo.setIsFanContent(willBeFanContent);
				
				isToggled = true;
			}
			else {
				showLoginRecommendDialog();
			}

			return isToggled;
		}

	
		
		protected void showFanToast(boolean isRegistered) {

			Toast toast = CNFanToastMaker.makeFanToast(getActivity(), isRegistered);
			toast.show();


		}

		protected void showLoginRecommendDialog() {

			CNFragmentActivity ownerAct = (CNFragmentActivity)getActivity();		
			// Opens message box id 3 as an OK/cancel dialog, with the cancel and login button
			// labels passed as literal text.
			ownerAct.showMsgBox(ownerAct, 3, CNDialog.MSGBOX_TYPE_OK_CANCEL, getString(R.string.dialog_description_need_login), "취소", "로그인");
		}

		private void registerFan() {
			if(m_contentInfo != null){
				CNTrace.Debug(">> registerFan() code : " + m_contentInfo.getProgramCode() );
				m_communityPresenter.requestFanRegistration(REQ_REG_FAN, m_contentInfo.getProgramCode());
			}
		}

		private void unregisterFan() {
			if(m_contentInfo != null){
				CNTrace.Debug(">> unregisterFan() code : " + m_contentInfo.getProgramCode() );
				m_communityPresenter.requestFanDelete(REQ_UNREG_FAN, m_contentInfo.getProgramCode());
			}
		}		

		private IProcessable<String> m_commPresenterCallback = new IProcessable<String>() {
			@Override
			public void process(int nReqId, String param) {
				CNTrace.Debug(">> process()");
				// Responses that arrive after the fragment is detached are dropped, since the
				// views and activity may be gone.
				if(isAdded()) {
					switch(nReqId) {
					case REQ_FAN_COUNT:
						// Reset first, so a null response or an empty parsed list shows a count of
						// 0.
						m_lFanCount = 0;
						if(param != null) {
							CNJsonParser parser = new CNJsonParser();
							ArrayList<CNFanInfo> fanInfos = parser.refineFanInfoList(param);
							if(fanInfos != null && fanInfos.size() > 0) {
								m_lFanCount = fanInfos.get(0).getTotalCount();
							}
						}
						
						updateFanCountUI(m_lFanCount);
						break;
					case REQ_REG_FAN:
						boolean isSuccess = m_parser.isSuccess(param);
						if(isSuccess) {
							// Adjusts the count locally rather than requesting the total again.
							m_lFanCount++;
							updateFanCountUI(m_lFanCount);
						}
						else {
							/*
							 * 팬 등록이 실패하면 원래상태로 rollback필요.
							 */
							m_contentInfo.setIsFanContent(false);
							// Restores the button to match the rolled-back flag set just above.
							m_btnFanRegi.setSelected(false);
							Toast.makeText(getActivity(), R.string.reg_fan_fail, Toast.LENGTH_SHORT).show();
						}
						
						// Message 600 carries the resulting fan state: true after a successful
						// register; for unregister the negated result is true only when the
						// program stays a fan.
						sendMessage2Owner(600, isSuccess);
						break;
					case REQ_UNREG_FAN:
						isSuccess = m_parser.isSuccess(param);
						if(isSuccess) {
							m_lFanCount--;
							updateFanCountUI(m_lFanCount);
						}
						else {
							
							/*
							 * 팬 해지가 실패하면 원래상태로 rollback필요.
							 */
							m_contentInfo.setIsFanContent(true);
							m_btnFanRegi.setSelected(true);
							Toast.makeText(getActivity(), R.string.unreg_fan_fail, Toast.LENGTH_SHORT).show();
						}

						sendMessage2Owner(600, !isSuccess);
						break;
					}

				}
			}
		};

		final void updateFanCountUI(long lFanCount) {
			// Formatted with CNUtilString.toCommaValue; the view exists only when the header was
			// built from content info.
			String strTotalCnt = CNUtilString.toCommaValue(lFanCount);
			m_tvFanCount.setText(strTotalCnt);
			
			CNTrace.Debug("-- count of fan : " + strTotalCnt);
		}		
		
		@Override
		protected void onPresenterCallback(int nReqId, String strResponse) {
			CNTrace.Debug(">> onPresenterCallback()");

			if(isAdded()) {
				// Only list responses are parsed; the listener is created for this request id, so
				// the parsed result can be told apart as a first or later page.
				if( ( nReqId == 900 || nReqId == 901 ) && strResponse != null ) {
					m_parser.refineVodInfoListAsync(strResponse, createDefaultParserListener(nReqId));
				}
			}
		}

		@Override
		protected void onParsingComplete(int nReqId, Object result) {
			CNTrace.Debug(">> onParsingComplete()");

			if(isAdded() && (nReqId == 900 || nReqId == 901) ) {
				if( result != null && (result instanceof ArrayList) ) {
					CNTrace.Debug("result != null && result instanceof ArrayList");

					ArrayList<CNVodInfo> vods = (ArrayList<CNVodInfo>)result;
					// Because && binds tighter than ||, the list is kept when it has more than one
					// item, when it is not page 1, or when already in genre mode. Example: an
					// episode page 1 with a single item takes the else branch and switches to
					// genre mode.
					if(vods != null && vods.size() > 1 || m_nListPage != 1 || m_needGenreFamous) {
						if(vods.size() > 0) {
							// The more-pages flag is read from the first item of the page.
							setHasMoreList(vods.get(0).hasMoreList());
						}

						if(nReqId == 900) {
							m_adapter.clear();
						}

						for(CNVodInfo vod:vods) {
							m_adapter.addItem(vod);
						}

						m_adapter.notifyDataSetChanged();
					}
					else {
						pendingFirstEndRefresh();
						
						m_needGenreFamous = true;
						// Switches to genre mode: header removed, popular adapter and recycler
						// installed, dividers replaced by a 5dp gap, title changed, then
						// refreshList reruns and, with the flag now set, requests by main
						// category.
						removeListHeaderView();
						changeListAdapter(new CNFamousVodListAdapter(getActivity().getApplicationContext()));
						changeRecyclerListener(new CNFamousVodListAdapter.Recycler());
						m_listView.setDivider(null);
						m_listView.setDividerHeight((int)CNUtilDip.convertDip2Pixel(getActivity().getApplicationContext(), 5));
						setTitle(getActivity().getApplicationContext(), R.string.genre_famous);
						refreshList();
					}					
				}
				else {
					// A missing or non-list result on the first episode page makes the same
					// switch; the flag guard keeps it from happening more than once.
					if(m_nListPage == 1 && !m_needGenreFamous) {
						m_needGenreFamous = true;
						removeListHeaderView();
						changeListAdapter(new CNFamousVodListAdapter(getActivity().getApplicationContext()));
						m_listView.setDivider(null);
						m_listView.setDividerHeight((int)CNUtilDip.convertDip2Pixel(getActivity().getApplicationContext(), 5));
						setTitle(getActivity().getApplicationContext(), R.string.genre_famous);
						refreshList();
					}
				}
			}
		}

		/**
		 * 헤더 뷰 개수만큼 click position을 보정한다.
		 */
		@Override
		protected void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id) {
			CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);
			// Example: with one header row, a click at position 1 maps to adapter item 0, and a
			// click on the header (position 0) gives -1 and is ignored.
			int nHeaderViewsCount = m_listView.getHeaderViewsCount();
			CNTrace.Debug(">++ nHeaderViewsCount : " + nHeaderViewsCount);

			if((nPos - nHeaderViewsCount) >= 0) {
				CNVodInfo selectedContent = m_adapter.getItem(nPos - nHeaderViewsCount);
				
				if(hasPermissionOfAdultContent(selectedContent)) {
					// Three-entry flag array sent with the play request; only entry 0 is ever set,
					// and only in genre mode.
					boolean[] refreshTargetTabs = new boolean[3];

					if(m_needGenreFamous) {
						refreshTargetTabs[0] = true;
					}

					CNPlayerActivity.PlayParams params = new CNPlayerActivity.PlayParams();
					params.contentType = 1;
					params.contentCode = selectedContent.getEpisodeCode();
					params.refreshTargetTabsOfFullView = refreshTargetTabs;
					
					// Message 1200 hands the play parameters to the owner after the adult-content
					// permission check passes.
					sendMessage2Owner(1200, params);					
				}
			}
		}
	}

	/**
	 * 최근 인기 fragment.
	 *
	 */
	public static class CNRecentFamousFragment extends CNFullPlayerVodFragment {

		/* 인기 편성표 vod 요청 */
		private static final int REQ_MANAGED_VODS = 1204;

		private int m_nListPage;
		/**
		 * Managed list from request 1204, kept so that a later 900 reload can put these items back
		 * at the top after clearing the adapter; refreshList sets it to null.
		 */
		private ArrayList<CNVodInfo> m_managedVods;

		@Override
		protected int getLayoutId() {
			return R.layout.layout_vod_fragment_4_full_2;
		}

		@Override
		protected CNVodListAdapter getListAdapter() {
			return new CNFamousVodListAdapter(getActivity().getApplicationContext());
		}
		
		@Override
		protected AbsListView.RecyclerListener getRecyclerListener() {
			return new CNFamousVodListAdapter.Recycler(); 
		}

		@Override
		public void refreshList() {
			CNTrace.Debug(">> refreshList()");

			m_nListPage = 0;
			m_managedVods = null;
			//인기일경우는 인기 편성표 vod를 먼저 조회 한다.
			m_cmsPresenter.requestVODManagePopular(REQ_MANAGED_VODS);
		}		

		@Override
		protected void requestMoreList() {
			CNTrace.Debug(">> requestMoreList()");

			// Later pages use id 901, which appends without clearing.
			m_cmsPresenter.requestVODNewBest(901, ++m_nListPage, "");
		}

		@Override
		protected void onPresenterCallback(int nReqId, String strResponse) {
			CNTrace.Debug(">> onPresenterCallback()");

			if(isAdded()) {
			
				// Refresh order: 1204 is requested first, its parsed result is added, then page 1
				// is requested with id 900. A null 1204 response skips parsing and requests page 1
				// at once, so both paths end with the page counter at 1.
				if((nReqId == REQ_MANAGED_VODS)) {
					if((strResponse != null)) {
						m_parser.refineVodManageListAsync(strResponse, createDefaultParserListener(nReqId) );	
					}else{
						//인기 편성표 조회가 실패일 경우 인기를 조회 한다.
						m_cmsPresenter.requestVODNewBest(900, ++m_nListPage, "");
					}
				}else if( ( nReqId == 900 || nReqId == 901 ) && strResponse != null ) {
					m_parser.refineVodInfoListAsync(strResponse, createDefaultParserListener(nReqId));
				}
			}
		}

		@Override
		protected void onParsingComplete(int nReqId, Object result) {
			CNTrace.Debug(">> onParsingComplete()");
			
			if(isAdded()) {
				
				if((nReqId == REQ_MANAGED_VODS)) {
					if( (result != null) && (result instanceof ArrayList) ) {
						
						ArrayList<CNVodInfo> vods = (ArrayList<CNVodInfo>)result;

						/**
						 * 편성표에 있는 리스트로 UI에 추가.
						 */
						m_managedVods = vods;
						for(CNVodInfo vod:vods) {
							// Added without notifying the adapter; the following 900 response
							// clears the list, re-adds these items and then notifies.
							m_adapter.addItem(vod);
						}
						
						
						
					}
					//인기 편성표 전송이 성공 하던 실패 하던 인기 조회를 2번째 요청 한다.
					m_cmsPresenter.requestVODNewBest(900, ++m_nListPage, "");
										
				}else if( (nReqId == 900 || nReqId == 901) ) {
					if( result != null && (result instanceof ArrayList) ) {
						CNTrace.Debug("result != null && result instanceof ArrayList");
						ArrayList<CNVodInfo> vods = (ArrayList<CNVodInfo>)result;
	
						if(vods.size() > 0) {
							setHasMoreList(vods.get(0).hasMoreList());
						}
	
						// Example: 3 managed items and a 20-item first page give 23 rows, with the
						// managed items first.
						if(nReqId == 900) {
							m_adapter.clear();
							if(m_managedVods != null) {
								for(CNVodInfo vod:m_managedVods) {
									m_adapter.addItem(vod);
								}
							}
						}
	
						for(CNVodInfo vod:vods) {
							m_adapter.addItem(vod);
						}
	
						m_adapter.notifyDataSetChanged();
					}
				}
			}
		}

		/**
		 * 헤더 뷰 개수만큼 click position을 보정한다.
		 */
		@Override
		protected void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id) {
			CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);

			int nHeaderViewsCount = m_listView.getHeaderViewsCount();
			CNTrace.Debug(">++ nHeaderViewsCount : " + nHeaderViewsCount);

			if((nPos - nHeaderViewsCount) >= 0) {

				CNVodInfo selectedContent = m_adapter.getItem(nPos - nHeaderViewsCount);
				if(hasPermissionOfAdultContent(selectedContent)) {
					CNPlayerActivity.PlayParams params = new CNPlayerActivity.PlayParams();
					params.contentType = 1;
					params.contentCode = selectedContent.getEpisodeCode();

					boolean[] refreshTargetTabs = new boolean[3];
					// This fragment always marks entry 0, whatever the clicked item.
					refreshTargetTabs[0] = true;
					params.refreshTargetTabsOfFullView = refreshTargetTabs;

					sendMessage2Owner(1200, params);

				}	
			}
		}
	}

	/**
	 * 스마트쇼핑
	 */
	public static class CNSmartShoppingFragment extends CNFullPlayerVodFragment{
		/**
		 * Created lazily in refreshList; requestMoreList uses it without a null check, so a
		 * refresh must come first.
		 */
		private CNSmartShoppingPresenter m_shoppingRequester;
		/**
		 * A separate parser that hides the base class field; it is created on first use in
		 * onPresenterCallback.
		 */
		private CNJsonParser m_parser;
		
		private int m_nListPage;
		private boolean m_isRetryCallVodList = false;
		
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return super.onCreateView(inflater,container,savedInstanceState);
		}

		@Override
		protected int getLayoutId() {
			return R.layout.layout_vod_fragment_4_full_2;
		}
		
		@Override
		protected CNVodListAdapter getListAdapter() {
			return new CNSmartShoppingVodListAdapter(getActivity().getApplicationContext());
		}
		
		@Override
		protected AbsListView.RecyclerListener getRecyclerListener() {
			return new CNSmartShoppingVodListAdapter.Recycler(); 
		}
		
		@Override
		public void refreshList() {
			CNTrace.Debug(">> refreshList()");

			m_nListPage = 0;
			if(m_shoppingRequester == null){
				m_shoppingRequester = new CNSmartShoppingPresenter(this.getActivity(), getPresenterCallback());
			}
			// Requests 10 items per page for the shared static channel code.
			m_shoppingRequester.requestSmartShoppingVodList(900, ++m_nListPage, 10, "", m_strShoppingChanel, null, "");
			
		}

		@Override
		protected void requestMoreList() {
			CNTrace.Debug(">> requestMoreList()");
			
			m_shoppingRequester.requestSmartShoppingVodList(901, ++m_nListPage, 10, "", m_strShoppingChanel, null, "");
		}
			
		@Override
		protected void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id) {
			CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);
			
			int nHeaderViewsCount = m_listView.getHeaderViewsCount();
			
			CNTrace.Debug(">++ nHeaderViewsCount : " + nHeaderViewsCount);
			if((nPos - nHeaderViewsCount) >= 0) {
			
				CNVodInfo selectedContent = m_adapter.getItem(nPos - nHeaderViewsCount);
				if(hasPermissionOfAdultContent(selectedContent)) {
					CNPlayerActivity.PlayParams params = new CNPlayerActivity.PlayParams();
					// Shopping items are played by the video id held in their shopping info, under
					// content type 6.
					params.contentType = 6;
					params.contentCode = selectedContent.getSmartShoppingVodInfo().getVideoId();
					boolean[] refreshTargetTabs = new boolean[3];
					refreshTargetTabs[0] = true;
					params.refreshTargetTabsOfFullView = refreshTargetTabs;
					sendMessage2Owner(1200, params);
				}
			}
		}
			
		@Override
		protected void onPresenterCallback(int nReqId, String strResponse) {
			if(m_parser == null){
				m_parser = new CNJsonParser();
			}
			
			// Parsing runs synchronously and before the isAdded check, which is why
			// onParsingComplete is left empty.
			ArrayList<CNShoppingItem> arrShoppingInfo = m_parser.refineSmartShoppingVodInfoList(strResponse);
			
			if(isAdded()) {
				if((nReqId == 900 || nReqId == 901) && arrShoppingInfo != null) {
					if(arrShoppingInfo.size() > 0) {
						// Unlike the other fragments, the more-pages flag is read from the last
						// item of the page.
						setHasMoreList(arrShoppingInfo.get(arrShoppingInfo.size() - 1).hasMoreList());
					}

					if(nReqId == 900) {
						m_adapter.clear();
					}

					for(CNShoppingItem shoppingInfo:arrShoppingInfo) {
						if(shoppingInfo == null)
							continue;
						// Items that are null or have no streaming URL are skipped; each remaining
						// one is wrapped in a new CNVodInfo so the shared adapter type can hold
						// it.
						if(TextUtils.isEmpty(shoppingInfo.getStreamingUrl()))
							continue;
						
						CNVodInfo info = new CNVodInfo();
						info.setSmartShoppingVodInfo(shoppingInfo);
						
						m_adapter.addItem(info);
					}
					m_adapter.notifyDataSetChanged();
				}
			}
		}
		
		/**
		 * Nothing to do, because onPresenterCallback parses and fills the adapter itself.
		 */
		@Override
		protected void onParsingComplete(int nReqId, Object result) {
		}

	}

}
