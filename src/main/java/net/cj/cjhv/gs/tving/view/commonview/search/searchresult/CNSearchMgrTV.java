/*
 * Runs the TV-channel tab of the search result screen: it inflates a list and asks
 * CNSearchPresenter for pages of channel results for the activity's current search word. Parsed
 * results are appended to mTvInfo, which backs the list adapter. Scrolling to the end of the list
 * requests the next page. A reply shorter than a full page, or an empty reply once rows exist,
 * sets m_stopRequest and ends paging. mLockListView stays set from each request until a non-empty
 * reply arrives, so scrolling cannot start overlapping requests. notifyDataUpdate restarts the
 * search and bumps m_nSearchSeq, so replies tagged with an older sequence are dropped.
 */
package net.cj.cjhv.gs.tving.view.commonview.search.searchresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNSearchPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNSearchMgrTV{

	private Context mContext;
	private View mMainView;
	private ViewGroup mParent;
	private LayoutInflater mInflater;
	private ListView mMainTvListView;
	
	/**
	 * Page size sent with every request; a parsed reply with fewer items than this is taken as the
	 * last page.
	 */
	private final int VIEW_LIST_COUNT = 12;
	private CNSearchResultListAdapter mGridAdapter = null;
	
	/**
	 * Shared with mGridAdapter; each page is appended to it, and only notifyDataUpdate clears it.
	 */
	private ArrayList<CNChannelInfo> mTvInfo = null;
	private int mPage;
	private boolean mLockListView;
	private CNSearchResultActivity mActivity;
	private ProgressBar m_progress;
	/**
	 * Once true, getDataUpdate sends nothing until notifyDataUpdate clears it.
	 */
	private boolean m_stopRequest;
	private CNSearchPresenter m_ptContents = null;
	private LinearLayout m_llEmptyView;

	private String m_strSearchWord;
	private boolean m_isTstore = false;
	/**
	 * Incremented for each new search; each PresenterCallback captures the value current at its
	 * creation and compares it against this field when a reply arrives.
	 */
	private int m_nSearchSeq = 0;
	
	public CNSearchMgrTV(Activity context, ViewGroup parent) {
		
		mActivity = (CNSearchResultActivity)context;
		mContext = context;
		mParent = parent;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mTvInfo = new ArrayList<CNChannelInfo>();
		m_ptContents = new CNSearchPresenter(mContext.getApplicationContext(), new PresenterCallback(m_nSearchSeq));
		m_strSearchWord = mActivity.getSearchWord();
		String strAppId = CNUtilPreference.get( "APP_ID", "" );
		// Results are filtered in m_parserListener only when the stored APP_ID contains "tstore".
		m_isTstore = strAppId != null && !TextUtils.isEmpty( strAppId ) && strAppId.contains( "tstore");

		// Must run before getDataUpdate, which shows m_progress looked up here.
		initResources();
		mPage = 1;
		getDataUpdate(mPage);
    }
    
    private void initResources() {
		
		mMainView = mInflater.inflate(R.layout.layout_search_result_tv, mParent, false);
		mMainTvListView = (ListView) mMainView.findViewById(R.id.list_programs);
		// The adapter wraps mTvInfo itself, so appending to that list and calling
		// notifyDataSetChanged refreshes the rows.
		mGridAdapter = new CNSearchResultListAdapter(mContext, 0, mTvInfo); 
		mMainTvListView.setAdapter(mGridAdapter);
		mMainTvListView.setOnItemClickListener(onItemClick);
		mMainTvListView.setOnScrollListener(onScrollItem);
		m_progress = (ProgressBar) mMainView.findViewById(R.id.progress_search);
    }

    public void showProgress(boolean isShow) {
		if( m_progress != null ) m_progress.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
    
    /**
     * The parameter shadows the field. The lock is set before sending so that onScroll cannot
     * queue another page while this one is pending.
     */
    private void getDataUpdate(int mPage) {
    	
		if(m_stopRequest == false) {
			mLockListView = true;
			m_progress.setVisibility(View.VISIBLE);
			CNTrace.Debug("---> paramTV Start");
			// Requests VIEW_LIST_COUNT items of page mPage; the reply reaches
			// PresenterCallback.process.
			m_ptContents.requestSearch(0, CNUtilPreference.get("CUST_ID"), m_strSearchWord, "", "SCH", mPage, VIEW_LIST_COUNT, 
					"", "both", "allwordthruindex", "ALL", "ALL", "ALL", "ALL", "NO", "NO", "NO", "asc", "asc", "asc", "Y", "someword", "1", 0, 0, 0, 0, 0, 0, 0, 0, 0);
		}
	}

	public void notifyDataUpdate() {

		m_strSearchWord = mActivity.getSearchWord();
		// The list is cleared in place, so the adapter created below wraps the same object that
		// m_parserListener appends to.
		if(mTvInfo != null) mTvInfo.clear();
		if(mMainTvListView != null && mMainTvListView.getAdapter() != null) {
			mMainTvListView.setAdapter(null);
		}
		if(mGridAdapter != null) {
			mGridAdapter = null;
		}
		mGridAdapter = new CNSearchResultListAdapter(mContext, 0, mTvInfo);
		mMainTvListView.setAdapter(mGridAdapter);
		m_stopRequest = false;
		// replies that belong to an earlier search are ignored
		m_nSearchSeq++;
		// The new presenter's callback carries the new sequence, while callbacks still pending
		// from the old presenter fail the sequence check.
		m_ptContents = new CNSearchPresenter(mContext.getApplicationContext(), new PresenterCallback(m_nSearchSeq));
		// a new search starts again from the first page
		mPage = 1;
		getDataUpdate(mPage);
	}
	
	public View getAddViewLayout() {
		return mMainView;
	}
	
	/* Listener */
	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
			
			// Rows whose tag holds no CNChannelInfo are ignored.
			CNChannelInfo mInfo = (CNChannelInfo) convertView.getTag();
			if(mInfo != null) {
				if( mActivity.isComfirmedAboutContent( mInfo ) == true )
				{
					// Opens the player only after the activity confirms the content, passing
					// content type 0 and the channel code.
					Intent intent = new Intent((Activity)mContext, CNPlayerActivity.class);
					intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 0);
					intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", mInfo.getChannelCode());
					((Activity)mContext).startActivity(intent);
				}
			}
		}
	};
	
	AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
			CNTrace.Debug(">> CNMainTVMgr::onScrollStateChanged()");
			mGridAdapter.setScrollState(scrollState);
			CNTrace.Debug("++ Scroll State : " + scrollState);
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			CNTrace.Debug(">> CNMainTVMgr::onScroll()");
			// Counts the rows not on screen. With 24 rows and 8 visible, it is 16, so the next
			// page is requested once the first visible index reaches 16, meaning the last row is
			// showing.
			int loadCount = totalItemCount - visibleItemCount;
			if(firstVisibleItem >= loadCount 
					&& totalItemCount != 0 						// skip when there is no data
					&& firstVisibleItem != 0					// skip the initial call
                    && !mLockListView) {
	                mLockListView = true;
			            	synchronized (this) 
			            	{
			            		// If m_stopRequest is already set, mPage still advances but no
			            		// request goes out, and the lock stays set, so later scrolls do
			            		// nothing.
			            		mPage++;
			            		getDataUpdate(mPage);
			            	}
            }	
		}		
	};
 
	/**
	 * Binds a presenter reply to the search sequence in force when the callback was made.
	 */
	private class PresenterCallback implements IProcessable<String> {

		private final int mSeq;

		PresenterCallback(int seq) {
			mSeq = seq;
		}

		@Override
		public void process(int nReqId, String param) {
			
			CNTrace.Debug("---> paramTV : " + param);
			// Checked here and again after the async parse, because notifyDataUpdate may start a
			// new search in between.
			if(mSeq != m_nSearchSeq) return;
			CNJsonParser jsonParser = new CNJsonParser();
			jsonParser.refineSearchResultTVAsync(param, new CNJsonParser.CNParserListener() {
				@Override
				public void onParsingComplete(Object result) {
					if(mSeq == m_nSearchSeq) m_parserListener.onParsingComplete(result);
				}
			});
		}
	}
    
 private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {

		@Override
		public void onParsingComplete(Object result) {

			CNTrace.Error(">> onParsingComplete()");

			// The progress bar is hidden for every kind of reply.
			m_progress.setVisibility(View.GONE);
			
			if(result != null && result instanceof ArrayList
					&& ((ArrayList<CNChannelInfo>)result).size() > 0) {
				mLockListView = false;

				CNTrace.Error("result != null && result instanceof ArrayList");
				ArrayList<CNChannelInfo> channels = (ArrayList<CNChannelInfo>)result;

				// With the filter on, null entries are skipped and adult channels are always kept.
				// Other channels are dropped when their content code equals the fixed code.
				if( m_isTstore == true )
				{
					for( CNChannelInfo channelInfo : channels)
					{
						if( channelInfo == null ) {
							continue;
						}

						if( channelInfo.isForAdult() == true ) {
							mTvInfo.add(channelInfo);
						} else {
							// CJ 오쇼핑 제외
							if("C02721".equals(channelInfo.getContentCode()) == false) {
								mTvInfo.add(channelInfo);
							}
						}
					}
				}
				else
				{
					mTvInfo.addAll((ArrayList<CNChannelInfo>)result);
				}
				// mTvInfo can still be empty if filtering dropped every entry, and then the empty
				// notice is shown.
				if(mTvInfo != null && mTvInfo.size() != 0) {
					mGridAdapter.notifyDataSetChanged();
					settingEmptyView(false);
					// Compares the unfiltered reply size, so filtering does not end paging early.
					// For example, 12 received and 1 dropped leaves paging open.
					if(((ArrayList<CNChannelInfo>)result).size() < VIEW_LIST_COUNT) {
						m_stopRequest = true;
					}
				} else {
					settingEmptyView(true);
				}
			} else if(mGridAdapter.getCount() == 0 && mPage == 1) {
				// nothing found on the first page
				settingEmptyView(true);
			} else {
				// Reached on an empty or non-list reply when rows already exist or a later page
				// was asked for.
				m_stopRequest = true;
			}
		}
    } ;	

	/**
	 * Swaps visibility between the empty notice and the list; the notice view is looked up on
	 * first use.
	 */
	private void settingEmptyView(boolean isShowEmptyView) {
		
		if(m_llEmptyView == null) {
			m_llEmptyView = (LinearLayout) mMainView.findViewById(R.id.ll_empty_noti);
		}

		if(isShowEmptyView) {
			m_llEmptyView.setVisibility(View.VISIBLE);
			mMainTvListView.setVisibility(View.GONE);
		} else {
			m_llEmptyView.setVisibility(View.GONE);
			mMainTvListView.setVisibility(View.VISIBLE);
		}
	}

}
