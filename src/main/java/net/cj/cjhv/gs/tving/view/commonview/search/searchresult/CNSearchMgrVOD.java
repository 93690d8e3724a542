/*
 * Shows paged VOD search results for the hosting activity's search word in a list, twelve items
 * per page. The constructor and notifyDataUpdate reset to page 1 and call getDataUpdate, which
 * asks the presenter for a page. Each reply goes through PresenterCallback to an async JSON parse
 * and then to m_parserListener, which appends the items, hides the progress bar and toggles the
 * empty view. Scrolling to the list's end requests the next page, with mLockListView blocking
 * overlapping requests. m_nRequestGen tags each presenter so that replies for a search replaced by
 * notifyDataUpdate are dropped.
 */
package net.cj.cjhv.gs.tving.view.commonview.search.searchresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNSearchPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNSearchMgrVOD {
	/**
	 * Page size sent with each request; a page returning fewer items than this is taken as the
	 * last page.
	 */
	private final int VIEW_LIST_COUNT = 12;
	private CNSearchResultActivity mActivity;
	private Context mContext;
	private View mMainView;
	/**
	 * 1-based number of the most recently requested page.
	 */
	private int mPage;	
	private ViewGroup			mParent;
	private LayoutInflater	mInflater;
	private ListView gvMainVodListView;
	/**
	 * Set before each request and cleared only when a non-empty page arrives, so after an empty
	 * reply scrolling triggers no further loads.
	 */
	private boolean mLockListView;
	private LinearLayout		m_llEmptyView;
	private CNSearchResultListAdapter mGridAdapter = null;
	private CNSearchPresenter m_ptContents = null;
	private ArrayList<CNVodInfo> mVodInfo = null;
	private ProgressBar m_progress;
	/**
	 * Once set, getDataUpdate sends nothing until notifyDataUpdate clears it.
	 */
	private boolean m_isStopRequest;
	private String m_strSearchWord;
	/**
	 * Generation counter; each PresenterCallback keeps the value it was created with and ignores
	 * replies once this has moved on.
	 */
	private int m_nRequestGen;
	
	public CNSearchMgrVOD(Activity context, ViewGroup parent) 
	{
		// The hosting activity must be a CNSearchResultActivity, or this cast throws.
		mActivity = (CNSearchResultActivity)context;
		mContext = context;
		mParent = parent;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		m_ptContents = new CNSearchPresenter(mContext.getApplicationContext(), new PresenterCallback(m_nRequestGen));
		mVodInfo = new ArrayList<CNVodInfo>();
		m_strSearchWord = mActivity.getSearchWord();
		
		// Must run before getDataUpdate, which uses m_progress.
		initResources();
		
		mPage = 1;
		getDataUpdate(mPage);
	}
	
	private void initResources()
	{
		mMainView = mInflater.inflate(R.layout.layout_search_result_vod, mParent, false);
		mGridAdapter = new CNSearchResultListAdapter(mContext, 2, mVodInfo);
		gvMainVodListView = (ListView)mMainView.findViewById(R.id.list_searched_vod);
		gvMainVodListView.setAdapter(mGridAdapter);
		gvMainVodListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		// Three density-independent pixels scaled by the activity's density, e.g. 3 * 2.0 gives a
		// 6-pixel gap.
		gvMainVodListView.setDividerHeight((int)(mActivity.m_fDensity * 3f));
		gvMainVodListView.setOnItemClickListener(onItemClick);
		gvMainVodListView.setOnScrollListener(onScrollItem);
		m_progress = (ProgressBar)mMainView.findViewById(R.id.progress_search);		
	}
	
	public void showProgress(boolean isShow)
	{
		if(m_progress != null) {
			m_progress.setVisibility(isShow ? View.VISIBLE : View.GONE);			
		}
	}
	
	 /**
	  * The parameter shadows the field, so the page sent is the argument passed in.
	  */
	 public void getDataUpdate(int mPage)
	 {
			if (!m_isStopRequest) {
				m_progress.setVisibility(View.VISIBLE);	
				mLockListView = true;
				// Requests one VODBC page of VIEW_LIST_COUNT items for the current word and stored
				// customer id; the result arrives later through the presenter's callback.
				m_ptContents.requestSearch(
						0,
						CNUtilPreference.get("CUST_ID"),
						m_strSearchWord,
						"",
						"VODBC",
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
						0, 0, 0, 0, 0, 0, 0, 0, 0);
			}
	 }

	 public void notifyDataUpdate()
	 {
		 m_strSearchWord = mActivity.getSearchWord();
		 
			// The same list instance is handed to the new adapter, so it is emptied rather than
			// replaced.
			if (mVodInfo != null)
				mVodInfo.clear();
			if (gvMainVodListView != null && gvMainVodListView.getAdapter() != null)
				gvMainVodListView.setAdapter(null);
			if (mGridAdapter != null)
				mGridAdapter = null;
			mGridAdapter = new CNSearchResultListAdapter(mContext, 2, mVodInfo);
			gvMainVodListView.setAdapter(mGridAdapter);
			
			mPage = 1;
			m_isStopRequest = false;
			// Incrementing before creating the new presenter makes any late reply from the
			// previous search fail the generation check.
			m_nRequestGen++;
			m_ptContents = new CNSearchPresenter(mContext.getApplicationContext(), new PresenterCallback(m_nRequestGen));
			getDataUpdate(mPage);
 
	 }
	 
	public View getAddViewLayout(){
		return mMainView;
	}
	
	private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {		
		@Override
		public void onParsingComplete(Object result) {
			CNTrace.Error(">> onParsingComplete()");
			m_progress.setVisibility(View.GONE);
			// Only a non-empty list counts as a page; null, non-list and empty results take the
			// else branch.
			if (result != null && result instanceof ArrayList<?> && ((ArrayList<?>) result).size() > 0) {
				
				mLockListView = false;
				
				@SuppressWarnings("unchecked")
				ArrayList<CNVodInfo> vods = (ArrayList<CNVodInfo>) result;
				mVodInfo.addAll(vods);
				mGridAdapter.notifyDataSetChanged();
				
				settingEmptyView(false);
				// For example, a page of 7 items is below 12, so no later page is requested.
				if (vods.size() < VIEW_LIST_COUNT)
					m_isStopRequest = true;		
			} else {
				// Empty인 경우 EmptyView 처리해 줌
				if(mGridAdapter.getCount() == 0 && mPage == 1){
					settingEmptyView(true);
				}else{
					// An empty reply on a later page, or on page 1 when items already exist, ends
					// paging; mLockListView also stays set.
					m_isStopRequest = true;
				}
			}
		}
	};
		
	private class PresenterCallback implements IProcessable<String> {
		private final int m_nGen;

		PresenterCallback(int nGen) {
			m_nGen = nGen;
		}

		@Override
		public void process(int nReqId, String strMsg) {
			// Checked before parsing to skip work for a superseded search.
			if (m_nGen != m_nRequestGen)
				return;
			CNJsonParser jsonParser = new CNJsonParser();
			jsonParser.refineSearchResultVODAsync(strMsg, new CNJsonParser.CNParserListener() {
				@Override
				public void onParsingComplete(Object result) {
					// Checked again because notifyDataUpdate may start a new search while the
					// parse runs.
					if (m_nGen == m_nRequestGen)
						m_parserListener.onParsingComplete(result);
				}
			});
		}
	}
	
	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// The clicked row's tag is read as its CNVodInfo; rows without a tag do nothing.
			CNVodInfo mInfo = (CNVodInfo) v.getTag();
			// Playback starts only when the activity confirms the content may be shown.
			if (mInfo != null && mActivity.isComfirmedAboutContent(mInfo)) {

				// 동영상 플레이
				Intent intent = new Intent(mContext, CNPlayerActivity.class);
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 1);
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", mInfo.getEpisodeCode());
				mContext.startActivity(intent);
			}
		}
	};	
	
	
	AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// With 12 items and 5 visible, count is 7; once the first visible index reaches 7,
			// items 7 to 11 are on screen and the next page loads.
			int count = totalItemCount - visibleItemCount;
			// Requiring a non-zero total keeps an empty list from triggering a load.
			if(firstVisibleItem >= count && totalItemCount != 0) {
				
				if (!mLockListView) {
					mLockListView = true;

					synchronized (this) {
						mPage++;	
						getDataUpdate(mPage);
					}					
				}
			}
			}	
		
		@Override
		public void onScrollStateChanged(AbsListView v, int scrollState) {
			
			CNTrace.Debug(">> CNMainVODMgr::onScrollStateChanged()");
			
			// Passes the scroll state on to the adapter.
			mGridAdapter.setScrollState(scrollState);
			
			CNTrace.Debug("++ Scroll State : " + scrollState);
		}

	};
	
	/**
	 * Looks up the empty view on first use and shows either it or the list, never both.
	 */
	private void settingEmptyView(boolean isShowEmptyView){
		
		if(m_llEmptyView == null){
			m_llEmptyView = (LinearLayout)mMainView.findViewById(R.id.ll_empty_noti);
		}
		if(isShowEmptyView){
			m_llEmptyView.setVisibility(View.VISIBLE);
			gvMainVodListView.setVisibility(View.GONE);
		}else{
			m_llEmptyView.setVisibility(View.GONE);
			gvMainVodListView.setVisibility(View.VISIBLE);
		}
	}
}
