/*
 * Loads the user's purchased tickets from the bill presenter in pages of 20 and lists them in a
 * one-column grid, with a no-data message when nothing was bought. getAddViewLayout starts the
 * first request, and the scroll listener requests each following page while every page so far has
 * been full. Replies pass through PresenterCallback and the async JSON parser to m_parserListener,
 * which appends to the list the adapter shares and updates the paging lock and page number.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving.purchase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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

public class CNPurchaseTicketMgr<m_selectedListener> {
	
	/**
	 * Used both as the requested page size and as the test for whether the last page was full.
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
	
	private CNBillPresenter			m_ptPresenters = null;
	/**
	 * The adapter reads this same instance, so rows are appended here and made visible with
	 * notifyDataSetChanged.
	 */
	private ArrayList<CNUserBuyInfo> mUserBuyInfo = null;
	
	/**
	 * This flag blocks a new page request until the pending one has been parsed.
	 */
	private boolean mLockListView = false;
	// Whether the last page request got a reply body; a failed request gives null or "".
	private boolean mIsReplied = false;
    /**
     * Page number of the request in flight, starting at 1; it is decremented when a later page
     * fails so the same page is tried again.
     */
    private int  mPage = 1;
    private View mMyTvingView;
	/**
	 * Constructor
	 */
	public CNPurchaseTicketMgr(Activity context, ViewGroup parent, Object object){
		// The activity passed in must be a CNPurchaseActivity, since the progress bar is driven
		// through it.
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
		mMyTvingView = mInflater.inflate(R.layout.layout_mypurchase_ticket, mParent, false);
		//presenter
		m_ptPresenters = new CNBillPresenter(mContext.getApplicationContext(), new PresenterCallback());
		mUserBuyInfo = new ArrayList<CNUserBuyInfo>();
		gvPurchaseGridView = (GridView) mMyTvingView.findViewById(R.id.gv_purchase);
		llNoData = (LinearLayout) mMyTvingView.findViewById(R.id.ll_no_data);
		tvNoData = (TextView) mMyTvingView.findViewById(R.id.tv_no_data);
		mMyAdapter = new CNMyTvingListAdapter<CNUserBuyInfo>(mContext, 49, mUserBuyInfo, null, null, false);
		gvPurchaseGridView.setAdapter(mMyAdapter);
		gvPurchaseGridView.setCacheColorHint(Color.TRANSPARENT);
		gvPurchaseGridView.setNumColumns(1);
		// After page 1, pages load only through this listener.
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
		// Setting the lock here also covers the first request made from getAddViewLayout.
		mLockListView = true;
		mActivity.showProgressBar();
		// The result is not returned here; it comes back through PresenterCallback.process.
		m_ptPresenters.requestInquiryProductTicket("", "", "", "", nPageindex, VIEW_LIST_COUNT);
	}
	/*
	 * 리스트 Lock용 OnScrollListener
	 */
	AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			int count = totalItemCount - visibleItemCount;
			// Example: 60 rows, 10 visible and the first visible at 50 give 50 >= 50 and 60 % 20
			// == 0, so page 4 is requested. With 57 rows the last page was short and loading
			// stops.
			if(firstVisibleItem >= count && totalItemCount != 0 && totalItemCount % VIEW_LIST_COUNT == 0) {
				if (mLockListView == false) {
					mLockListView = true;
		            synchronized (this) {
		            	// The page number is raised before the call, so the parser listener can
		            	// step it back if this page fails.
		            	mPage++;
						getDataUpdate(mPage);
		            }
				}
	        }
		}
	};
	
	 private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {

			@Override
			public void onParsingComplete(Object result) {
				
				CNTrace.Error(">> onParsingComplete()");

		    	// Cleared on every outcome, so a failed page can be retried by scrolling again;
		    	// a later page that came back empty is the last one and keeps paging locked.
		    	mLockListView = false;
		    	// Example: if page 2 fails, mPage returns to 1. A failed page 1 keeps mPage at 1
		    	// and stays retryable through getAddViewLayout.
		    	if (!(result instanceof ArrayList) && mPage > 1) {
		    		mLockListView = mIsReplied;
		    		mPage--;
		    	}
				
				if (result != null &&  result instanceof ArrayList)
				{
					ArrayList<CNUserBuyInfo> userBuys = (ArrayList<CNUserBuyInfo>) result;
					mUserBuyInfo.addAll(userBuys);
					// This case happens only when the first page came back as an empty list.
					if(mUserBuyInfo.size() <1){
						CNUtilView.gone(gvPurchaseGridView);
						CNUtilView.show(llNoData);
						// The mContext check skips reading the resource once destroy has nulled
						// it.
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
				// The progress bar is hidden after every parse result, whatever its outcome.
				mActivity.hideProgressBar();
			}	
		};
	/**
	 * 
	 * method Name : destroy
	 * method Description : Resource 해제
	 */
    public void destroy() {
    	// Once this runs, getAddViewLayout returns null.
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
		// The fetch runs only while the list is empty, so showing the page again after a load does
		// not repeat the request.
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
			// Set before parsing, so m_parserListener can tell a missing reply from one that
			// parsed to no list.
			mIsReplied = param != null && param.length() > 0;
			CNJsonParser jsonParser = new CNJsonParser();
			jsonParser.refineUserBuyInfoListAsync(param, m_parserListener);
		}	
	}
}
