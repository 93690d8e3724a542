/*
 * Shows movie search results for the activity's current search word as a paged list and fetches
 * further pages as the user scrolls to the bottom. The constructor inflates the layout, binds the
 * adapter to mMovieInfo and requests page 1. Responses pass through PresenterCallback, are parsed
 * asynchronously and then reach m_parserListener, which appends rows or shows the empty notice.
 * mRequestGen ties each callback to one search, so notifyDataUpdate can reset the list and drop
 * replies that belong to a previous search word.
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
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNSearchPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNMovieDetailActivity;

public class CNSearchMgrMovie {
	/**
	 * Number of movies asked for per page.
	 */
	private final int VIEW_LIST_COUNT 		= 12;
	
	private CNSearchResultActivity mActivity;
	
	private Context mContext;
	private CNSearchResultListAdapter mGridAdapter 	= null;
	private LayoutInflater mInflater;
	private View mMainView;
	private ViewGroup mParent;
	private ListView gvMainMovieView;
	
	private CNSearchPresenter m_ptContents 			= null;
	private ProgressBar m_progress;
	private ArrayList<CNMovieInfo> mMovieInfo 		= null;
	
	private int mPage;
	private String m_strSearchWord;
	
	private LinearLayout m_llEmptyView;
	
	private boolean m_stopRequest;
	private boolean mLockListView;
	
	private int mRequestGen;
	
	public CNSearchMgrMovie(Activity context, ViewGroup parent) {
		// The host must be a CNSearchResultActivity; it provides the search word and screen
		// density.
		mActivity	= (CNSearchResultActivity) context;
		mContext	= context;
		
		mParent 	= parent;
		
		mInflater	= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The callback captures mRequestGen when it is created, so responses can be matched to the
		// search that issued them.
		m_ptContents = new CNSearchPresenter(mContext.getApplicationContext(), new PresenterCallback());
		
		mMovieInfo 	= new ArrayList<CNMovieInfo>();
		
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
		
        
		mMainView	= mInflater.inflate(R.layout.layout_search_result_movie, mParent, false);
		
		mGridAdapter= new CNSearchResultListAdapter(mContext, 3, mMovieInfo);
		
		gvMainMovieView = (ListView)mMainView.findViewById(R.id.list_searched_movie);
		gvMainMovieView.setAdapter(mGridAdapter);
		gvMainMovieView.setDivider(new ColorDrawable(0));
		gvMainMovieView.setDividerHeight ((int)(mActivity.m_fDensity * 3)); 
		gvMainMovieView.setOnItemClickListener(onItemClick);
		gvMainMovieView.setOnScrollListener(onScrollItem);
		
		m_progress = (ProgressBar)mMainView.findViewById(R.id.progress_search);
		
	}
	
	/**
	 * Unlike the scroll path, this method does not set mLockListView itself; the scroll listener
	 * sets it before calling here.
	 */
	private void getDataUpdate(int mPage) {
		
		if(!m_stopRequest){
		
			m_progress.setVisibility(View.VISIBLE);
			m_ptContents.requestSearch(
					0,
					CNUtilPreference.get("CUST_ID"),
					m_strSearchWord,
					"",
					"VODMV",
					mPage,
					VIEW_LIST_COUNT,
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
					10,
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
		public void onParsingComplete(Object movieInfo) {
			CNTrace.Error(">> onParsingComplete()");
			
			m_progress.setVisibility(View.GONE);
			
			// An empty or non-list result leaves mLockListView set, so scrolling stops asking for
			// more. The empty notice is shown only when nothing is listed yet on page 1.
			if (movieInfo == null || !(movieInfo instanceof ArrayList<?>) || ((ArrayList<?>) movieInfo).size() <= 0) {
				if (mGridAdapter.getCount() == 0 && mPage==1)
				{
					settingEmptyView(true);
				}
				return;
			}
			else {
				
				// A non-empty page releases the scroll lock so the next page can be fetched.
				mLockListView = false;
				
				ArrayList<CNMovieInfo> orgList = (ArrayList<CNMovieInfo>) movieInfo;
				mMovieInfo.addAll(orgList);
				
				mGridAdapter.notifyDataSetChanged();
				
				settingEmptyView(false);
			}
		}
		
	};
	
	private class PresenterCallback implements IProcessable<String> {
		
		/**
		 * Generation captured when this callback instance is built. A later notifyDataUpdate
		 * increments mRequestGen, so this callback's results are then ignored.
		 */
		private final int mGen = mRequestGen;

		@Override
		public void process(int nReqId, String response) {
			if (mGen != mRequestGen)
				return;
			
			CNJsonParser jsonParser = new CNJsonParser();
			jsonParser.refineSearchResultMovieAsync(response, new CNJsonParser.CNParserListener() {
				@Override
				public void onParsingComplete(Object movieInfo) {
					// Checked again after parsing, because a new search may have started while the
					// asynchronous parse was running.
					if (mGen == mRequestGen)
						m_parserListener.onParsingComplete(movieInfo);
				}
			});
			
			// Runs right after the parse is started, before its result arrives, so the list
			// redraws with whatever it already holds.
			mGridAdapter.notifyDataSetChanged();
		}
	}
	
	public View getAddViewLayout() {
		return mMainView;
	}
	
	public void notifyDataUpdate() {

		m_strSearchWord 	= mActivity.getSearchWord();
		
		// The search restarts from the first page, and the same backing list is reused, cleared
		// and handed to a fresh adapter.
		mPage = 1;
		
		if(mMovieInfo != null)
			mMovieInfo.clear();
		
		if(mGridAdapter != null)
			mGridAdapter = null;
		
		if(gvMainMovieView != null){
			if(gvMainMovieView.getAdapter() != null)
				gvMainMovieView.setAdapter(null);
		}
		
		mGridAdapter= new CNSearchResultListAdapter(mContext, 3,mMovieInfo);
		gvMainMovieView.setAdapter(mGridAdapter);
		
		m_stopRequest = false;
		
		// Incrementing before constructing the new PresenterCallback gives it the new generation
		// and makes every older callback discard its responses.
		mRequestGen++;
		m_ptContents = new CNSearchPresenter(mContext.getApplicationContext(), new PresenterCallback());
		
		getDataUpdate(mPage);
		
	}

	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> parent, final View v, final int nPosition, final long id)
		{	
			// Rows store their CNMovieInfo in the view tag; the detail screen is opened with that
			// movie's code.
			CNMovieInfo mInfo = (CNMovieInfo) v.getTag();
			
			if (mInfo != null)
			{
				Intent intent = new Intent((Activity) mContext, CNMovieDetailActivity.class);
				intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO", mInfo.getMovieCode());
				((Activity) mContext).startActivity(intent);
			}
		}
	};

	AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
			CNTrace.Debug(">> CNMainMovieMgr::onScrollStateChanged()");
			
			mGridAdapter.setScrollState(scrollState);
			
			CNTrace.Debug("++ Scroll State : " + scrollState);
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			
			int lastViewItem = totalItemCount - visibleItemCount;
			
			// Reached the end of the list and not on the first screen
			if(firstVisibleItem >= lastViewItem && totalItemCount != 0 && firstVisibleItem != 0) {
				
				if(!mLockListView) {
					
					// The lock is set here rather than in getDataUpdate, so only scroll-driven
					// loads are guarded against duplicate requests.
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
		
		// The empty-notice layout is found lazily and cached in m_llEmptyView.
		if(m_llEmptyView == null){
			m_llEmptyView = (LinearLayout)mMainView.findViewById(R.id.ll_empty_noti);
		}
		
		if(isShowEmptyView){
			m_llEmptyView.setVisibility(View.VISIBLE);
			gvMainMovieView.setVisibility(View.GONE);
		}
		else{
			m_llEmptyView.setVisibility(View.GONE);
			gvMainMovieView.setVisibility(View.VISIBLE);
		}
	}
	
}
