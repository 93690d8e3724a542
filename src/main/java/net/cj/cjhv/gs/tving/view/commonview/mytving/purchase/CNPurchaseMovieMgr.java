/*
 * Loads the user's purchased movies from the bill presenter 20 at a time and shows them in a
 * one-column grid, or a no-data message when there are none. The pager asks for the view through
 * getAddViewLayout, which requests the first page. The scroll listener requests each later page
 * once the last row is on screen. Each reply goes from PresenterCallback through the async JSON
 * parser to m_parserListener, which appends to mUserBuyInfo and clears or keeps the paging lock.
 * mLockListView, mPage and mIsReplied carry state between the request and its parse result.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNUserBuyInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNBillPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingListAdapter;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNPurchaseMovieMgr<m_selectedListener> {
	
	/**
	 * Page size sent with every request, and also the divisor the scroll listener uses to decide
	 * whether another page can exist.
	 */
	public static final int VIEW_LIST_COUNT = 20;
	
	private Context mContext = null;
	private CNPurchaseActivity mActivity = null;
	private ViewGroup mParent = null;
	private LayoutInflater mInflater = null;
	
	private CNMyTvingListAdapter mMyAdapter = null;
	private GridView gvPurchaseGridView = null;
	private LinearLayout llNoData = null;
	private TextView tvNoData = null;
	
	private CNBillPresenter		m_ptPresenters = null;
	
	/**
	 * The adapter holds this same list, so rows reach the grid only by adding here and then
	 * calling notifyDataSetChanged; the list only grows until destroy clears it.
	 */
	private ArrayList<CNUserBuyInfo> mUserBuyInfo = null;
	/**
	 * True from a request until its parse result arrives, so the scroll listener cannot ask for a
	 * second page while one is pending.
	 */
	private boolean mLockListView = false;
	// Whether the last page request got a reply body; a failed request gives null or "".
	private boolean mIsReplied = false;
    /**
     * 1-based number of the last requested page; it is stepped back when a later page fails so
     * that the next scroll asks for the same page again.
     */
    private int  mPage = 1;
    private View mMyTvingView;
	/**
	 * Constructor
	 */
	public CNPurchaseMovieMgr(Activity context, ViewGroup parent, Object object){
		// The cast requires the hosting activity to be a CNPurchaseActivity, which owns the
		// progress bar that is shown and hidden here.
		mActivity = (CNPurchaseActivity)context;
		mContext = context;
		mParent	= parent;
		mInflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initResources();
	}
	/**
	 * method Name : initResources
	 */
	private void initResources() {
		//layout
		mMyTvingView = mInflater.inflate(R.layout.layout_mypurchase_movie, mParent, false);
		
		//presenter
		m_ptPresenters = new CNBillPresenter(mContext.getApplicationContext(), new PresenterCallback());
		
		mUserBuyInfo = new ArrayList<CNUserBuyInfo>();
		
		gvPurchaseGridView = (GridView) mMyTvingView.findViewById(R.id.gv_purchase);
		llNoData = (LinearLayout) mMyTvingView.findViewById(R.id.ll_no_data);
		tvNoData = (TextView) mMyTvingView.findViewById(R.id.tv_no_data);
		mMyAdapter = new CNMyTvingListAdapter<CNUserBuyInfo>(mContext, 51, mUserBuyInfo, null, null, false);
		gvPurchaseGridView.setAdapter(mMyAdapter);
		gvPurchaseGridView.setCacheColorHint(Color.TRANSPARENT);
		gvPurchaseGridView.setNumColumns(1);
		// Only this listener loads pages after the first; without it the grid would never go past
		// page 1.
		gvPurchaseGridView.setOnScrollListener(onScrollItem);
		mLockListView = false;
        mPage = 1;
	}
	/**
	 * 
	 * method Name : getDataUpdate
	 *  @param nPageindex
	 */
	private void getDataUpdate(int nPageindex) {
		// Set here as well as in the scroll listener, so the first request from getAddViewLayout
		// also blocks scroll loads until its reply is parsed.
		mLockListView = true;
		mActivity.showProgressBar();
		// Returns nothing; the reply arrives later in PresenterCallback.process.
		m_ptPresenters.requestInquiryProductMovie("", "", nPageindex, VIEW_LIST_COUNT);
	}
	/*
	 * 리스트 Lock용 OnScrollListener
	 */
	AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int count = totalItemCount - visibleItemCount;
			// This fires only when the last item is visible and the row count is a nonzero
			// multiple of 20, meaning every page so far was full. Example: with 40 rows, 8 visible
			// and the first visible at 32, 32 >= 32 and 40 % 20 == 0, so page 3 is requested. With
			// 35 rows the last page was short and no request is made.
			if(firstVisibleItem >= count && totalItemCount != 0 && totalItemCount % VIEW_LIST_COUNT == 0) {
				if (mLockListView == false) {
					mLockListView = true;
		            synchronized (this) {
		            	// mPage is raised before the request, so it always names the page in
		            	// flight, which the parser listener relies on when it steps back.
		            	mPage++;
						getDataUpdate(mPage);
		            }
				}
	        }
		}
	};
	/**
	 * Opens CNPlayerActivity for the tapped row. The row's CNUserBuyInfo is read from the view tag
	 * stored under the thumbnail id, and its orgcmsitemid is passed as the content code.
	 */
	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View cv, int pos, long id) {
			CNUserBuyInfo mInfo = (CNUserBuyInfo) cv.getTag(R.id.iv_thumbnail);
			Intent intent = new Intent(((Activity)mContext), CNPlayerActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 2);
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", mInfo.getOrgcmsitemid());
			((Activity)mContext).startActivityForResult(intent, 200); 
		}
	};
	 private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {

			@Override
			public void onParsingComplete(Object result) {
				
				CNTrace.Error(">> onParsingComplete()");

		    	// Unlocked before the result is checked, so a failed request can be retried by
		    	// scrolling again; a later page that came back empty is the last one and keeps
		    	// paging locked.
		    	mLockListView = false;
		    	// Example: if page 3 fails, mPage drops back to 2 and the next scroll asks for 3
		    	// again. Page 1 is not stepped back, so mPage stays 1 and getAddViewLayout retries
		    	// it while the list is empty.
		    	if (!(result instanceof ArrayList) && mPage > 1) {
		    		mLockListView = mIsReplied;
		    		mPage--;
		    	}
				
				if (result != null &&  result instanceof ArrayList)
				{
					ArrayList<CNUserBuyInfo> userBuys = (ArrayList<CNUserBuyInfo>) result;
					mUserBuyInfo.addAll(userBuys);
					// The list can be empty only if the first page returned no items; an empty
					// later page leaves the grid as it is.
					if(mUserBuyInfo.size() <1){
						CNUtilView.gone(gvPurchaseGridView);
						CNUtilView.show(llNoData);
						// Because destroy nulls mContext, a reply parsed after destroy skips
						// reading the message resource.
						if(tvNoData != null && mContext != null){
							tvNoData.setText(mContext.getResources().getString(R.string.nolist_purchase_msg));
						}
					}else{
						CNUtilView.gone(llNoData);
						CNUtilView.show(gvPurchaseGridView);
					}
					mMyAdapter.notifyDataSetChanged();
				}
				else if (mUserBuyInfo == null || ( mUserBuyInfo != null && mUserBuyInfo.size() < 1)) {
					CNUtilView.gone(gvPurchaseGridView);
					CNUtilView.show(llNoData);
					if(tvNoData != null && mContext != null){
						tvNoData.setText(mContext.getResources().getString(R.string.nolist_purchase_msg));
					}
				}
				// The progress bar is hidden on every outcome, matching the show in getDataUpdate.
				mActivity.hideProgressBar();
			}	
		};
	/**
	 * 
	 * method Name : destroy
	 * method Description : Resource 해제
	 */
    public void destroy() {
    	// After this, getAddViewLayout returns null, so the manager is not reused once destroyed.
    	if(mMyTvingView != null){
    		CNUtility.recursiveRecycle(mMyTvingView);
    		mMyTvingView = null;
    	}
    	if(mUserBuyInfo != null){
    		mUserBuyInfo.clear();
    	}
    	mContext = null;
    }
	/**
	 * 
	 * method Name : getAddViewLayout
	 * method Description : 레이아웃 반환
	 * @return
	 */
	public View getAddViewLayout() {
		// A request is made only while nothing is loaded, so the pager re-creating this page
		// reuses the existing rows and does not fetch again.
		if (mUserBuyInfo == null || (mUserBuyInfo != null && mUserBuyInfo.size() == 0)) {
			mActivity.showProgressBar();
			getDataUpdate(mPage);
		}
		return mMyTvingView;
	}
	
    
    /**
     * 
     *
     * @category callback class
     * @comment 	각종 데이터를 공급 하는 클래스와 비동기 구조 추가를 위해
     * 					callback클래스 작성
     */
	private class PresenterCallback implements IProcessable<String>{

		@Override
		public void process(int nReqId, String param) {
			// This is recorded before parsing, so the listener can tell a failed or empty reply
			// apart from a reply that simply parsed to no list.
			mIsReplied = param != null && param.length() > 0;
			CNJsonParser jsonParser = new CNJsonParser();
			jsonParser.refineUserBuyInfoListAsync(param, m_parserListener);
		}	
	}
}
