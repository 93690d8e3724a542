/*
 * Shows short-clip search results for the activity's current search word as a paged list and loads
 * more pages as the user scrolls to the end. The constructor builds the view and requests page 1.
 * Each server response goes through PresenterCallback, is parsed off the caller's path, and is
 * then handed to m_parserListener, which appends rows or shows the empty notice. mLockListView and
 * m_stopRequest are shared by the request, parse and scroll paths so that only one page is in
 * flight and loading stops after a short page. notifyDataUpdate restarts everything for a new
 * search word and bumps mSearchCount so late replies from the old search are dropped.
 */
package net.cj.cjhv.gs.tving.view.commonview.search.searchresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNSearchPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNSearchMgrClip {
	/**
	 * Page size sent with each request; a parsed page shorter than this is taken as the last one.
	 */
	public static final int VIEW_CLIP_LIST_COUNT		= 12;
	
	private Context mContext;
	private CNSearchResultListAdapter mListAdapter 		= null;
	private CNSearchResultActivity mActivity;
	
	private LayoutInflater mInflater;
	private View mMainView;
	private ViewGroup mParent;
	private ListView gvMainFreeView;
	
	private CNSearchPresenter m_ptContents 			= null;
	private ProgressBar m_progress;
	private ArrayList<CNClipInfo> mClipInfo 		= null;
	
	private int mPage;
	private String m_strSearchWord;
	
	private LinearLayout m_llEmptyView;
	private boolean m_stopRequest;
	private boolean mLockListView;
	private int mSearchCount;
	
	public CNSearchMgrClip(Activity context, ViewGroup parent) {
		// The cast requires the host activity to be a CNSearchResultActivity, which supplies the
		// search word, screen density and the content confirmation check.
		mActivity	= (CNSearchResultActivity) context;
		mContext	= context;
		
		mParent 	= parent;
		
		mInflater	= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The callback captures mSearchCount at this moment, so it is created before any request
		// is sent.
		m_ptContents = new CNSearchPresenter(mContext.getApplicationContext(), new PresenterCallback());
		
		mClipInfo 	= new ArrayList<CNClipInfo>();
		
		m_strSearchWord 	= mActivity.getSearchWord();
		
		initResources();
		
		mPage = 1;
		getDataUpdate(mPage);
	}

	public void showProgress(boolean isShow)
	{
		if(m_progress != null)
			m_progress.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
	private void initResources() {
		
		mMainView	= mInflater.inflate(R.layout.layout_search_result_clip, mParent, false);
		
		mListAdapter= new CNSearchResultListAdapter(mContext, 5, mClipInfo);
		
		m_progress = (ProgressBar)mMainView.findViewById(R.id.progress_search);
		
		gvMainFreeView = (ListView)mMainView.findViewById(R.id.list_searched_clip);
		gvMainFreeView.setAdapter(mListAdapter);
		gvMainFreeView.setDivider(new ColorDrawable(0));
		gvMainFreeView.setDividerHeight((int)(mActivity.m_fDensity * 3));
		gvMainFreeView.setOnItemClickListener(onItemClick);
		gvMainFreeView.setOnScrollListener(onScrollItem);
		
	}
	
	/**
	 * The parameter shadows the mPage field; callers pass the field's current value.
	 */
	public void getDataUpdate(int mPage) {
		
		if(!m_stopRequest){
			
			// Locks scroll-driven loading until a non-empty page is parsed, so the scroll listener
			// cannot queue a second request for the same page.
			mLockListView = true;
			m_progress.setVisibility(View.VISIBLE);
			
			m_ptContents.requestSearch(
					0,
					CNUtilPreference.get("CUST_ID"),
					m_strSearchWord,
					"",
					"SHORTCLIP",
					mPage,
					VIEW_CLIP_LIST_COUNT,
					"",
					"both",
					"allwordthruindex",
					"ALL",
					"ALL",
					"ALL",
					"ALL",
					"NO",
					"NO",
					"NO",
					"asc",
					"asc",
					"asc",
					"Y",
					"someword",
					"1",
					0,
					0,
					0,
					0,
					0,
					0,
					0,
					0,
					0);
					
		
		}
		
	}
	
	private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {
		
		@Override
		public void onParsingComplete(Object clipInfo) {
			CNTrace.Error(">> onParsingComplete()");
			
			m_progress.setVisibility(View.GONE);
			
			// An empty or non-list result leaves mLockListView set. If nothing has been shown yet
			// on page 1, the empty notice replaces the list; otherwise paging stops for this
			// search.
			if (clipInfo == null || !(clipInfo instanceof ArrayList<?>) || ((ArrayList<?>) clipInfo).size() <= 0) {
				if(mListAdapter.getCount() == 0 && mPage==1) {
					
					settingEmptyView(true);
					
				}
				else{
					m_stopRequest = true;
				}
				
				return;
			}
			else {
				
				mLockListView = false;
				
				ArrayList<CNClipInfo> orgList = (ArrayList<CNClipInfo>) clipInfo;
				mClipInfo.addAll(orgList);
				
				mListAdapter.notifyDataSetChanged();
				
				
				settingEmptyView(false);
				
				// For example, 12 rows means more may follow; 7 rows means this was the last page
				// and no further requests are sent.
				if(orgList.size() < VIEW_CLIP_LIST_COUNT){
					m_stopRequest = true;
				}
			}
		}
		
	};
	
	private class PresenterCallback implements IProcessable<String> {
		/**
		 * Generation stamp taken when this callback is built; notifyDataUpdate increments
		 * mSearchCount before building a new one.
		 */
		private final int mSearchId = mSearchCount;

		@Override
		public void process(int nReqId, String response) {
			// The stamp is checked again after the asynchronous parse, because a new search can
			// start while parsing runs.
			if (mSearchId != mSearchCount)
				return;
			CNJsonParser jsonParser = new CNJsonParser();
			jsonParser.refineSearchResultClipAsync(response, new CNJsonParser.CNParserListener() {
				@Override
				public void onParsingComplete(Object clipInfo) {
					if (mSearchId == mSearchCount)
						m_parserListener.onParsingComplete(clipInfo);
				}
			});
		}
	}
	
	public View getAddViewLayout() {
		return mMainView;
	}

	public void notifyDataUpdate() {

		m_strSearchWord 	= mActivity.getSearchWord();
		
		if(mClipInfo != null)
			mClipInfo.clear();
		
		if(mListAdapter != null)
			mListAdapter = null;
		
		if(gvMainFreeView != null){
			if(gvMainFreeView.getAdapter() != null)
				gvMainFreeView.setAdapter(null);
		}
		
		mListAdapter= new CNSearchResultListAdapter(mContext, 5, mClipInfo);
		gvMainFreeView.setAdapter(mListAdapter);
		
		mPage = 1;
		m_stopRequest = false;
		
		// The increment must come before the new PresenterCallback is built so that it captures
		// the new value, while callbacks from the old presenter see a mismatch and discard their
		// results.
		mSearchCount++;
		m_ptContents = new CNSearchPresenter(mContext.getApplicationContext(), new PresenterCallback());
		
		getDataUpdate(mPage);
	}

	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> parent, final View v, final int nPosition, final long id)
		{	
			// Each row view carries its CNClipInfo as its tag; rows without one are ignored.
			CNClipInfo mInfo = (CNClipInfo) v.getTag();
			
			if (mInfo != null)
			{
				// The player opens only if the activity confirms the content for this clip.
				if(mActivity.isComfirmedAboutContent(mInfo)){
					Intent intent = new Intent((Activity) mContext, CNPlayerActivity.class);
					intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 3);
					intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", mInfo.getClipCode());
					((Activity) mContext).startActivity(intent);
				}
			}
		}
	};

	AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
			CNTrace.Debug(">> CNMainFreeMgr::onScrollStateChanged()");
			
			mListAdapter.setScrollState(scrollState);
			
			CNTrace.Debug("++ Scroll State : " + scrollState);
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			
			// For example, with 12 rows and 5 visible, lastViewItem is 7, so the next page is
			// requested once the first visible row reaches index 7, meaning the last row is on
			// screen.
			int lastViewItem = totalItemCount - visibleItemCount;
			
			// Reached the end of the list: request the next page
			if(firstVisibleItem >= lastViewItem && totalItemCount != 0) {
				
				// Only one load runs at a time. The lock is released only when a non-empty page is
				// parsed.
				if(!mLockListView) {
					
					mLockListView = true;
					
					synchronized (this) {
						mPage++;
						getDataUpdate(mPage);
					}
				}
			}
		}
	};
	
	private void settingEmptyView(boolean isShowEmptyView ){
		
		// The empty-notice view is looked up on first use and kept for later calls.
		if(m_llEmptyView == null){
			m_llEmptyView = (LinearLayout)mMainView.findViewById(R.id.ll_empty_noti);
			
		}
		
		if(isShowEmptyView){
			m_llEmptyView.setVisibility(View.VISIBLE);
			gvMainFreeView.setVisibility(View.GONE);
		}
		else{
			m_llEmptyView.setVisibility(View.GONE);
			gvMainFreeView.setVisibility(View.VISIBLE);
		}
	}
	
}
