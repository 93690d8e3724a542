/*
 * Builds the "total" tab of the search result screen, a mixed first page of VOD, clip, movie and
 * TV results inside a scroll view. requestServerData sends a TOTAL search. m_processable routes
 * each reply by its request id, either to the async parser or, for the fan count, to an inline
 * parse. m_parserListener fills the result lists from the Object[] at the POS_ indices. With an
 * exact match, the fan count for its program is fetched before the exact page is built; otherwise
 * the ordinary total page is built. An empty result also triggers a recommended-word request.
 * m_ReqId records the last request sent and decides how m_parserListener reads each result.
 */
package net.cj.cjhv.gs.tving.view.commonview.search.searchresult;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collection;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.CNSearchPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

public class CNSearchMgrTotalContents{

	private Context mContext;
	private View mMainView;
	private ViewGroup mParent;
	private LayoutInflater mInflater;
	private CNSearchResultTotalPage m_vTotalView;
	/**
	 * Ids passed to each presenter and handed back to m_processable, which routes replies by them.
	 */
	private final int REQID_TOTAL = 100;
	private final int REQID_REALTIME_WORD = 101;
	private final int REQID_FAN_COUNT = 102;
	/**
	 * Overwritten by every request method, so it names only the latest request sent.
	 */
	private int m_ReqId;
	private CNSearchResultActivity mActivity;
	private ProgressBar m_progress;
	private String m_strSearchWord;
	private ScrollView m_scrollView;
	/**
	 * Fan total for the exact-match program; set to 0 when that program has no code.
	 */
	private int m_nFanCount;
	private ArrayList<CNChannelInfo> m_arrTvData;
	private ArrayList<CNVodInfo> m_arrVodData;
	private ArrayList<CNMovieInfo> m_arrMovieData;
	private ArrayList<CNClipInfo> m_arrClipData;
	private ArrayList<CNVodInfo> m_arrExactData;

	/**
	 * Selects CNSearchResultTotalExactPage over CNSearchResultTotalPage in settingView.
	 */
	private boolean mIsExactlyMatchResult = false;

	// positions in the total search result array
	public static final int POS_VOD = 0;
	public static final int POS_CLIP = 1;
	public static final int POS_MOVIE = 2;
	public static final int POS_TV = 3;
	public static final int POS_EXACT = 4;
	
	public CNSearchMgrTotalContents(Activity context, ViewGroup parent) {
		mActivity = (CNSearchResultActivity)context;
		mContext = context;
		mParent = parent;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_strSearchWord = mActivity.getSearchWord();
		initResources();
		// initResources comes first because requestServerData shows m_progress.
		requestServerData();
    }
    
    private void initResources() {
    	mMainView = mInflater.inflate(R.layout.layout_search_result_total, mParent, false);
    	m_scrollView = (ScrollView) mMainView.findViewById(R.id.sv_total);
		m_progress = (ProgressBar) mMainView.findViewById(R.id.progress_search);
    }
    
    IProcessable<String> m_processable = new IProcessable<String>() {

		@Override
		public void process(int nReqId, String param) {
			
			final CNJsonParser pc = new CNJsonParser();
			
			if(nReqId == REQID_TOTAL) {
				// Total and realtime-word replies are parsed asynchronously into m_parserListener.
				pc.refineSearchResultTotalAsync(param, m_parserListener);
			} else if(nReqId == REQID_REALTIME_WORD) {
				pc.refineWordsAsync(nReqId, param, m_parserListener);
			} else if(nReqId == REQID_FAN_COUNT) {
				// The fan count is parsed synchronously and the view is built at once, without
				// going through m_parserListener.
				m_nFanCount = (int)pc.refineFanInfoOnlyTotalCount(param);
				settingView();
			}
		}
    };

    
    CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {

		@Override
		public void onParsingComplete(Object result) {

			// m_ReqId holds the most recent request, not the one that produced this result. A
			// realtime-word list that arrives while a total request is pending is skipped.
			if(m_ReqId == REQID_TOTAL && !(result instanceof ArrayList)) {
				// Any non-list result is cast to Object[]; a null or zero-length array takes the
				// no-results branch below.
				Object[] totalSearchData = (Object[])result;
				if(totalSearchData != null && totalSearchData.length > 0) {
					// Each list is reused after clearing, or created if null. A null slot in the
					// reply then sets that list to null, which isEmptyArray treats as empty.
					if(m_arrTvData == null) {
						m_arrTvData = new ArrayList<CNChannelInfo>();
					} else {
						m_arrTvData.clear();
					}

					if(m_arrVodData == null) {
						m_arrVodData = new ArrayList<CNVodInfo>();
					} else {
						m_arrVodData.clear();
					}

					if(m_arrMovieData == null) {
						m_arrMovieData = new ArrayList<CNMovieInfo>();
					} else {
						m_arrMovieData.clear();
					}

					if(m_arrClipData == null) {
						m_arrClipData = new ArrayList<CNClipInfo>();
					} else {
						m_arrClipData.clear();
					}

					if(m_arrExactData == null) {
						m_arrExactData = new ArrayList<CNVodInfo>();
					} else {
						m_arrExactData.clear();
					}

					if(totalSearchData[POS_VOD] != null) {
						m_arrVodData.addAll((Collection<CNVodInfo>)totalSearchData[POS_VOD]);
					} else {
						m_arrVodData = null;
					}


					if(totalSearchData[POS_CLIP] != null) {
						m_arrClipData.addAll((Collection<CNClipInfo>)totalSearchData[POS_CLIP]);
					} else {
						m_arrClipData = null;
					}

					if(totalSearchData[POS_TV] != null) {
						m_arrTvData.addAll((Collection<CNChannelInfo>)totalSearchData[POS_TV]);
					} else {
						m_arrTvData = null;
					}

					mIsExactlyMatchResult = false;
					// An exact entry replaces the movie list. When its first item has a program
					// code, settingView waits for the fan-count reply; otherwise it runs now with
					// a count of 0.
					if(totalSearchData[POS_EXACT] != null) {
						m_arrExactData.addAll((Collection<CNVodInfo>)totalSearchData[POS_EXACT]);
						mIsExactlyMatchResult = true;
						m_arrMovieData = null;

						if(m_arrExactData.size() > 0 && !TextUtils.isEmpty(m_arrExactData.get(0).getProgramCode())) {
							requestFanCount(m_arrExactData.get(0).getProgramCode());
						} else {
							m_nFanCount = 0;
							settingView();
						}
					} else {
						m_arrExactData = null;
						// Only without an exact match is the movie slot read and the plain total
						// page built.
						if(totalSearchData[POS_MOVIE] != null) {
							m_arrMovieData.addAll((Collection<CNMovieInfo>)totalSearchData[POS_MOVIE]);
						} else {
							m_arrMovieData = null;
						}
						settingView();
					}
				} else {
					// settingView finds every list empty, shows the empty page and sends a
					// recommended-word request; one more is sent on the next line.
					mIsExactlyMatchResult = false;
					m_arrTvData = null;
					m_arrVodData = null;
					m_arrMovieData = null;
					m_arrClipData = null;
					m_arrExactData = null;
					settingView();
					requestRealTimeWord();
				}
			} else if (m_ReqId == REQID_REALTIME_WORD) {
				// The words are applied only while a total page exists and is shown; otherwise the
				// result is dropped.
				if(m_vTotalView != null && m_vTotalView.isShown()) {
					m_vTotalView.setRealtimeWords((ArrayList)result);
					m_vTotalView.notifyDataChangeEmptyView();
				}
			}
		}
     } ;
    
    /**
     * Hides the progress bar, then rebuilds the page. Without an exact match, a new
     * CNSearchResultTotalPage is added, and the previous one is removed first only if it is shown.
     */
    private void settingView() {
    	
    	showProgress(false);
    	
		if(mIsExactlyMatchResult == false) {
			if(m_vTotalView != null && m_vTotalView.isShown()) {
				m_scrollView.removeView(m_vTotalView);
				m_vTotalView = null;
			}
			
			m_vTotalView = new CNSearchResultTotalPage(mContext);
			
			// The exact list is not part of this check, so the empty page appears when the movie,
			// TV, VOD and clip lists are all null or empty.
			if(isEmptyArray(m_arrMovieData) && isEmptyArray(m_arrTvData) && isEmptyArray(m_arrVodData) && isEmptyArray(m_arrClipData)) {
				m_vTotalView.setEmptyPage();
				requestRealTimeWord();
			} else {
				m_vTotalView.setTotalDataFirstPage(m_arrTvData, m_arrVodData, m_arrClipData, m_arrMovieData);
			}

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Converts a 19-unit margin with the activity's density; for example, a density of 2.0
			// gives 38 pixels.
			lp.bottomMargin = (int) ((float) 19 * mActivity.m_fDensity);
			m_vTotalView.setLayoutParams(lp);
			m_scrollView.addView(m_vTotalView);

		} else {
			CNSearchResultTotalExactPage view = new CNSearchResultTotalExactPage(mContext);
			view.setSearchWord(m_strSearchWord);
			view.setTotalDataFirstPage(m_nFanCount, m_arrExactData, m_arrTvData, m_arrVodData, m_arrClipData);
			// mParent is cast to ViewPager, so the exact page requires the parent to be one.
			view.setParerentViewPager((ViewPager)mParent);
			// Clears whatever page was shown before adding the exact page.
			m_scrollView.removeAllViews();
			m_scrollView.addView(view);
		}
    	
		m_scrollView.requestLayout();
	}
    
    private boolean isEmptyArray(ArrayList<?> array) {
    	// Null and zero-size lists both count as empty.
    	return (array == null || array.size() == 0);
    }
    
    public View getAddViewLayout() {
		return mMainView;
	}
    
    public void notifyDataUpdate() {
    	m_strSearchWord = mActivity.getSearchWord();
    	// The scroll view is reset and emptied now; the result lists are only reset when the new
    	// reply is parsed.
    	m_scrollView.scrollTo(0, 0);
    	m_scrollView.removeAllViews();
    	m_scrollView.requestLayout();
    	requestServerData();
	}
    
    public void showProgress(boolean isShow) {
		if( m_progress != null ) m_progress.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
    
	public void requestServerData() {
		
		// Set before sending so that m_parserListener reads the reply as a total result.
		m_ReqId = REQID_TOTAL; 
		showProgress(true);
		CNSearchPresenter present = new CNSearchPresenter(mContext, m_processable);
		// Asks for the first page, 10 items, in "exact" mode.
		present.requestSearch(m_ReqId, CNUtilPreference.get("CUST_ID"), m_strSearchWord, "", "TOTAL", 1, 10, "", "exact","allwordthruindex"
				,"ALL","ALL","ALL","ALL","NO","NO","NO","asc","asc","asc","Y","someword","1",0,0,0,0,0,0,0,0,0);
	}
	
	private void requestRealTimeWord() {

		m_ReqId = REQID_REALTIME_WORD;
		CNSearchPresenter present = new CNSearchPresenter(mContext, m_processable);
		// Asks for 10 recommended words; the reply is routed through m_processable and then
		// m_parserListener.
		present.requestSearchRecommended(m_ReqId, 10);
	}
	
    private void requestFanCount(String strCode) {
    	
    	m_ReqId = REQID_FAN_COUNT;
    	CNCommunityPresenter present = new CNCommunityPresenter(mContext, m_processable);
		// Fetches the fan list for the program code; the reply returns to m_processable under
		// REQID_FAN_COUNT.
		present.requestFanListWithCode(m_ReqId, 1, -1, strCode);
	}
}
