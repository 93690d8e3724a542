/*
 * Base fragment for a pull-to-refresh list that loads pages through a CNCMSPresenter. onCreate
 * builds the presenter, the adapter and a handler, and can start the first refreshList.
 * onCreateView wires the list to the adapter, the scroll listener and an optional header.
 * Presenter responses go through PresenterCallback to the subclass and then to endRefresh, which
 * clears the shared m_nowRequesting guard and stops the pull animation. After the first response,
 * the empty view is attached with a delay, so the empty message does not show before data arrives.
 * Scrolling to the last row calls requestMoreList while more pages remain.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshBase;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.CNFragmentActivity;
import net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public abstract class CNRefreshableListFragment <ADAPTABLEVIEW extends AbsListView, CONTENT>
	extends CNTitledFragment implements PullToRefreshBase.OnRefreshListener<ADAPTABLEVIEW>, AbsListView.OnScrollListener {
	
	/*********************************************************************************************
	 * Constant definition.
	 *********************************************************************************************/
	protected static final int REQ_REFRESH = 900;
    protected static final int REQ_MORE_LIST = 901;
	
	/**
	 * Runs on the thread that creates it in onCreate, so the empty-view message can touch the list
	 * views safely.
	 */
	private class UIHandler extends Handler{
		private static final int MSG_EMPTYVIEW_ATTACH = 1205;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_EMPTYVIEW_ATTACH: {
				CNTrace.Debug(getClass().getName() + "::empty view is added!!!!");
				
				// Attaching the empty view and then notifying the adapter makes the list check
				// again whether it is empty, so the message shows at once if no rows came back.
				ADAPTABLEVIEW list = m_pull2Refresh.getRefreshableView();
				list.setEmptyView(m_emptyView);
				
				ListAdapter adapter = list.getAdapter();
				
				if(adapter != null && adapter instanceof BaseAdapter){
					((BaseAdapter)adapter).notifyDataSetChanged();
				}
				break;
			}
			default :
				break;
			}
		}
	};
	
	protected String m_strEmptyMessage;
	
	protected CNCMSPresenter m_cmsPresenter;
	private PresenterCallback m_presenterCallback;
	protected PresenterCallback getPresenterCallback(){ return m_presenterCallback; }
	
	/**
	 * True while the first response is still pending; endRefresh sets it to false, and
	 * pendingFirstEndRefresh sets it back to true.
	 */
	private boolean m_isFirstRequestEnd;
	/**
	 * Shared guard that stops refresh and load-more requests from overlapping; in this class only
	 * endRefresh clears it.
	 */
	protected boolean m_nowRequesting;
	
	protected PullToRefreshBase<ADAPTABLEVIEW> m_pull2Refresh;
	protected AbsListView.RecyclerListener m_recycler;
	protected CNBaseAdapter<CONTENT> m_adapter;
	
	protected View m_listHeaderView;
	protected View m_emptyView;
	
	/**
	 * Starts true so the first scroll to the bottom may load more; subclasses set it to false when
	 * the last page has arrived.
	 */
	private boolean m_hasMoreList = true;
    
	private boolean m_refreshWhenCreated = true;
	private Handler m_handler;

	/**
	 * The default is no header; a header is only added when the list is a ListView.
	 */
	protected View getListHeaderView(){		return null;	}
	protected AbsListView.RecyclerListener getRecyclerListener(){ return null; }
	
	public void setRefreshWhenCreated(boolean needed){ m_refreshWhenCreated = needed;}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		CNTrace.Debug(">> onCreate() " + getClass().getName());
		
		final Context context = getActivity().getApplicationContext();
		m_presenterCallback = new PresenterCallback();
		m_cmsPresenter = new CNCMSPresenter(context, m_presenterCallback);
		
		m_adapter = getListAdapter();
		m_recycler = getRecyclerListener();
		
		m_isFirstRequestEnd = true;
		m_handler = new UIHandler();
		
		// The guard is set before refreshList so that a pull or scroll event arriving meanwhile
		// does not start a second request.
		if(m_refreshWhenCreated){
			m_nowRequesting = true;
			refreshList();
		}
	}
    
    @Override
	public void onDestroy() {
    	CNTrace.Debug(">> onDestroy()");
    	
    	// The presenter is shut down first, so no response can arrive after the adapter and views
    	// below are released.
    	if(m_cmsPresenter != null){
    		m_cmsPresenter.exit();
    		m_cmsPresenter = null;
    	}
    	m_presenterCallback = null;
    	
    	if(m_adapter != null){
    		m_adapter.destroy();
    	}
    	
    	if(m_pull2Refresh != null){
    		final ADAPTABLEVIEW list = m_pull2Refresh.getRefreshableView();
			list.setOnScrollListener(null);
			
			m_pull2Refresh.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<ADAPTABLEVIEW>) null);
			m_pull2Refresh = null;
    	}
    	
    	if(m_handler != null){ 
    		// Pending attach messages are dropped so that the handler does not touch the list
    		// after this fragment is gone.
    		m_handler.removeMessages(UIHandler.MSG_EMPTYVIEW_ATTACH);
    		m_handler = null;
	    }
    	
		super.onDestroy();
	}
    
	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Subclasses supply the layout and the id of the pull-to-refresh view inside it; the cast
		// fails if that view is not a PullToRefreshBase.
		final View vRoot = inflater.inflate(getLayoutId(), null);
		
		m_pull2Refresh = (PullToRefreshBase<ADAPTABLEVIEW>)vRoot.findViewById(getPull2RefreshViewId());
		m_pull2Refresh.setOnRefreshListener(this);
		
		final ADAPTABLEVIEW list = m_pull2Refresh.getRefreshableView();
		
		m_listHeaderView = getListHeaderView();
		
		if(m_listHeaderView != null){
			// Headers are only added to a ListView; for other AbsListView types the header view is
			// created but not shown.
			if(list instanceof ListView){
				((ListView)list).addHeaderView(m_listHeaderView);
			}
		}
		
		list.setAdapter(m_adapter);
		list.setOnScrollListener(this);
		
		if(m_recycler != null){
			list.setRecyclerListener(m_recycler);
		}
		
		m_emptyView = inflater.inflate(R.layout.layout_list_empty_view, null);
		// Applies any message a subclass set before its view existed.
		setEmptyMessage(m_strEmptyMessage);
		
		// A recreated view after the first response gets its empty view attached again.
		if(!m_isFirstRequestEnd && m_handler != null && !m_handler.hasMessages(UIHandler.MSG_EMPTYVIEW_ATTACH)){
			m_handler.sendEmptyMessage(UIHandler.MSG_EMPTYVIEW_ATTACH);
		}
		
		setContentView4AvoidMemoryLeak(vRoot);
		
		return vRoot;
	}
	
	/**
	 * Only the field changes; the list picks up the new view at the next attach message.
	 */
	protected void setEmptyView(View emptyView){
		if(emptyView != null){
			m_emptyView = emptyView;
			
			if(m_strEmptyMessage != null){
				setEmptyMessage(m_strEmptyMessage);
			}
		}
	}
	
	/**
	 * Needs the view to exist, that is after onCreateView and before onDestroy, because
	 * m_pull2Refresh is used without a check.
	 */
	protected void changeListAdapter(CNBaseAdapter<CONTENT> adapter){
		m_adapter = adapter;
		
		final ADAPTABLEVIEW list = m_pull2Refresh.getRefreshableView();
		list.setAdapter(adapter);
	}
	
	protected void changeRecyclerListener(AbsListView.RecyclerListener recycler){
		m_recycler = recycler;
		
		if(m_recycler != null){
			final ADAPTABLEVIEW list = m_pull2Refresh.getRefreshableView();
			list.setRecyclerListener(m_recycler);
		}
	}
	
	protected void removeListHeaderView(){
		final ADAPTABLEVIEW list = m_pull2Refresh.getRefreshableView();
		
		if(m_listHeaderView != null){
			if(list instanceof ListView){
				((ListView)list).removeHeaderView(m_listHeaderView);
			}
		}
	}
	
	/**
	 * The message is stored even when the empty view is not yet inflated, so onCreateView can
	 * apply it later; a null message leaves the shown text as it is.
	 */
	protected void setEmptyMessage(String strMsg){
		if(m_emptyView != null && strMsg != null){
			final TextView tvMessage = (TextView)m_emptyView.findViewById(R.id.tv_message);
			if(tvMessage != null){
				tvMessage.setText(strMsg);
			}
		}
		
		m_strEmptyMessage = strMsg;
	}
    
	protected void endRefresh(){
		CNTrace.Debug(getClass().getName() + "::endRefresh()");
		
		// Only the first response schedules the attach; later responses just clear the guard and
		// stop the animation.
		if(m_isFirstRequestEnd){
			m_isFirstRequestEnd = false;
			
			// attach the empty view a little after the first response
			if(m_handler != null){
				m_handler.sendEmptyMessageDelayed(UIHandler.MSG_EMPTYVIEW_ATTACH, 800L);				
			}
		}
		
		m_nowRequesting = false;
		
		if(m_pull2Refresh != null){
			CNTrace.Debug(getClass().getName() + "::m_pull2Refresh.onRefreshComplete()");
			m_pull2Refresh.onRefreshComplete();
		}
	}
	
	protected void pendingFirstEndRefresh(){
		CNTrace.Debug(getClass().getName() + "::pendingFirstEndRefresh()");
		
		// Marks the first response as pending again and drops any scheduled attach, so the next
		// endRefresh schedules it anew; m_handler must not be null, which holds between onCreate
		// and onDestroy.
		m_isFirstRequestEnd = true;
		m_handler.removeMessages(UIHandler.MSG_EMPTYVIEW_ATTACH);
	}
	
	protected void setHasMoreList(boolean hasMore){ m_hasMoreList = hasMore; }
    protected boolean hasMoreList(){ return m_hasMoreList; }
	
	protected void toggleOrientation(){// set next orientation mode
    	int nToggledOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    	
    	// getOrientation returns a Configuration value; Configuration.ORIENTATION_PORTRAIT and
    	// ActivityInfo.SCREEN_ORIENTATION_PORTRAIT are both 1, so portrait switches to landscape
    	// and any other state switches to portrait.
    	if(getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
    		nToggledOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    	}
    	
    	getActivity().setRequestedOrientation(nToggledOrientation);
    }
    
    protected void setOrientationPortrait(){
    	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    
    protected int getOrientation(){
    	return getResources().getConfiguration().orientation;
    }
    
    protected void move2PlayerActivity(int nContentType, String strSelectedContentCode){
    	move2PlayerActivity(nContentType, strSelectedContentCode, null);
    }
    
	protected void move2PlayerActivity(int nContentType, String strSelectedContentCode, boolean[] refreshTargetInRightTabs){
		// Nothing happens without a content code; the boolean array extra is added only when it is
		// given.
		if(strSelectedContentCode != null){
			Intent intent = new Intent(getActivity(), CNPlayerActivity.class);
			
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", nContentType);
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", strSelectedContentCode);
			
			if(refreshTargetInRightTabs != null){
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_KEEPING_RIGHT_LIST", refreshTargetInRightTabs);
			}
			
			startActivity(intent);
		}
	}
	
	protected void move2SocialProfile(CNFanInfo fanInfo){
		CNTrace.Debug(">> showSocialProfile()");
		if (fanInfo != null) {
			Intent intent = new Intent(getActivity(), CNSocialProfileActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity.INTENT_PARAM_FAN_INFO", fanInfo);
			startActivity(intent);
		}
	}
	
	protected void showLoginWithAdultAccountRecommendDialog(){
		// The host activity must be a CNFragmentActivity, or this cast throws ClassCastException;
		// the same holds for the two dialogs below.
		final CNFragmentActivity ownerAct = (CNFragmentActivity)getActivity();
		ownerAct.showMsgBox(ownerAct, 3, CNDialog.MSGBOX_TYPE_OK_CANCEL
				, getString(R.string.dialog_description_need_adult_login), "\uCDE8\uC18C", "\uB85C\uadF8\uC778");		
	}
	
	protected void showForNotAdultUserDialog(){
		final CNFragmentActivity ownerAct = (CNFragmentActivity)getActivity();
		ownerAct.showMsgBox(ownerAct, 16, CNDialog.MSGBOX_TYPE_OK
    			, getResources().getString(R.string.dialog_description_adult_contents), "\uD655\uC778", "");
	}
	
	protected void showComfirmRealNameDialog(){
		final CNFragmentActivity ownerAct = (CNFragmentActivity)getActivity();
		ownerAct.showMsgBox(ownerAct, 18, CNDialog.MSGBOX_TYPE_OK_CANCEL
				, getResources().getString(R.string.dialog_description_confirm_realname), "\uCDE8\uC18C", "\uD655\uC778");
	}
	
	protected boolean hasPermissionOfAdultContent(CNBaseContentInfo contentInfo){
		// Content that is not for adults passes; null content fails without a dialog.
		boolean hasPermission = true;
		
		if(contentInfo == null){
			hasPermission = false;
		}else if(contentInfo.isForAdult()){
			if(!CNLoginProcessor.isLogin()){
				hasPermission = false;
				showLoginWithAdultAccountRecommendDialog();
			}else if(!CNLoginProcessor.isConfirmRealName()){
				hasPermission = false;
				showComfirmRealNameDialog();
			}else if(!CNUtility.getAdult()){
				hasPermission = false;
				showForNotAdultUserDialog();
			}
		}
		
		return hasPermission;
	}
	
	protected abstract int getLayoutId();
	protected abstract int getPull2RefreshViewId();
	protected abstract CNBaseAdapter<CONTENT> getListAdapter();
	
	/**
	 * Implementations should issue a request whose response reaches PresenterCallback, because
	 * otherwise endRefresh is not called and m_nowRequesting stays set.
	 */
	public abstract void refreshList();		
	protected abstract void requestMoreList();
	
	protected abstract void onPresenterCallback(int nReqId, String strResult);
	protected abstract void onParsingComplete(int nReqId, Object result);
	
    public class PresenterCallback implements IProcessable<String>{
		@Override
		public void process(int nReqId, String strResult) {
			onPresenterCallback(nReqId, strResult);
			
			endRefresh();
		}
	};
	
	protected CNJsonParser.CNParserListener createDefaultParserListener(int nReqId){
		return new DefaultParserListener(nReqId);
	}
	
	/**
	 * Keeps the request id given at creation and passes it on, because the parser callback carries
	 * only the result.
	 */
	private class DefaultParserListener implements CNJsonParser.CNParserListener{
		private int m_nReqId;
		
		private DefaultParserListener(int nReqId){
			m_nReqId = nReqId;
		}

		@Override
		public void onParsingComplete(Object result) {
			CNRefreshableListFragment.this.onParsingComplete(m_nReqId, result);
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ADAPTABLEVIEW> refreshView) {
		// A pull during a request in flight does not start another request; the running request's
		// endRefresh stops the pull animation.
		if(!m_nowRequesting){
			m_nowRequesting = true;
			refreshList();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// True when the last row is visible, for example first 10 plus 5 visible equals a total of
		// 15; an empty list also gives 0 + 0 == 0, which the count check below rules out.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
			if (m_adapter.getCount() > 0 && m_hasMoreList && !m_nowRequesting) {
				m_nowRequesting = true;
				requestMoreList();					
			}
		}
	}	
}
