/*
 * Shows the full-screen player's movies as a pull-to-refresh grid, with a Top 50 variant and a
 * new-popular variant that differ only in the paged request. refreshList asks for a managed list
 * first; its movies are placed at the head of the grid, and their codes become a comma-separated
 * exclusion parameter passed to every later page request. Each page then arrives through
 * onPresenterCallback, is parsed asynchronously and is appended in onParsingComplete, with the Top
 * 50 variant stopping at 50 items. Factory creates the variant for a pager index and passes on
 * whether a clip is playing, which decides the tabs refreshed after a movie is picked.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNRefreshableListFragment;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.ILoadingLayout;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshGridView;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public abstract class CNFullPlayerMovieFragment extends CNRefreshableListFragment<GridView, CNMovieInfo> {

	private static final int REQ_MANAGED_MOVIES = 1204;
	
	public static final int TYPE_TOP_50 = 0;
	public static final int TYPE_NEW_POPULAR = 1;
	
	/**
	 * The last page requested; requestMoreList pre-increments it, so the first page after
	 * refreshList is page 1.
	 */
	protected int m_nListPage;
	protected int m_nTotalCountServerHas;
	protected CNJsonParser m_parser;
	/**
	 * Comma-joined movie codes of the managed list, passed to page requests; it is null after
	 * refreshList until the managed list is parsed.
	 */
	protected String m_strExceptionListParam;
	/**
	 * Copied from Factory; true makes a picked movie mark the first full-view tab for refresh.
	 */
	protected boolean m_nowClipPlaying;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View vRoot = super.onCreateView(inflater, container, savedInstanceState);
		PullToRefreshGridView ptrGridView = (PullToRefreshGridView) vRoot.findViewById(getPull2RefreshViewId());
		ptrGridView.setOnItemClickListener(m_itemClickListener);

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

		if (m_pull2Refresh != null && m_pull2Refresh instanceof PullToRefreshGridView) {
			((PullToRefreshGridView) m_pull2Refresh).setOnItemClickListener(null);
		}
		m_parser = null;

		super.onDestroy();

	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_movie_fragment;
	}

	@Override
	protected int getPull2RefreshViewId() {
		return R.id.gv_movies;
	}

	@Override
	protected CNBaseAdapter<CNMovieInfo> getListAdapter() {
		return new CNMovieListAdapter(getActivity().getApplicationContext());
	}
	
	@Override
	public void refreshList() {

		// Paging and the exclusion list are reset before the managed request, so the pages after
		// it start at 1 without codes from an earlier refresh.
		m_nListPage = 0;
		m_strExceptionListParam = null;
		m_cmsPresenter.requestMovieManagePopular(REQ_MANAGED_MOVIES);

	}
	
	@Override
	protected void onPresenterCallback(int nReqId, String strResponse) {

		CNTrace.Debug(">> onPresenterCallback()");

		if (isAdded() == false) {
			return;
		}

		if (nReqId == REQ_MANAGED_MOVIES) {
			if (strResponse != null) {
				m_parser.refineMovieManageListAsync(strResponse, createDefaultParserListener(nReqId));
			} else {
				// Without a managed list the grid is emptied and page 1 is requested with no
				// exclusion parameter.
				m_adapter.clear();
				requestMoreList();
			}
		} else {
			if (strResponse != null) {
				m_parser.refineMovieInfoListAsync(strResponse, createDefaultParserListener(nReqId));
			}
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onParsingComplete(int nReqId, Object result) {

		CNTrace.Debug(">> onParsingComplete()");

		if (isAdded() == false) {
			return;
		}

		if (nReqId == REQ_MANAGED_MOVIES) {

			// The managed list replaces the grid's items, and page 1 is requested afterwards even
			// when parsing failed; the grid is redrawn when that page is parsed.
			m_adapter.clear();

			if (result != null && result instanceof ArrayList) {
				ArrayList<CNMovieInfo> movies = (ArrayList<CNMovieInfo>) result;
				for (CNMovieInfo movie : movies) {
					m_adapter.addItem(movie);
				}
				setExceptionMovieListParameter(movies);
			}

			requestMoreList();

		} else {

			if (result == null || result instanceof ArrayList == false) {
				return;
			}

			CNTrace.Debug("result != null && result instanceof ArrayList");
			ArrayList<CNMovieInfo> movies = (ArrayList<CNMovieInfo>) result;
			
			// Pages from requestMoreList use id 901, so they are appended after the managed
			// movies; only id 900 would replace them.
			if (nReqId == 900) {
				m_adapter.clear();
			}
			
			if (movies.size() > 0) {
				setHasMoreList(movies.get(0).hasMoreList());
			}

			for (CNMovieInfo movie : movies) {
				// The Top 50 cap counts the managed movies too: with 10 managed movies and a page
				// of 45, 40 are added, then the loop stops and has-more turns false.
				if (this instanceof CNFullPlayerMovieFragment.CNTop50MovieFragment) {
					// TOP 50은 50개까지만 보여준다
					if (m_adapter.getCount() >= 50) {
						setHasMoreList(false);
						break;
					} else {
						m_adapter.addItem(movie);
					}
				} else {
					m_adapter.addItem(movie);
				}
			}

			m_adapter.notifyDataSetChanged();
		}

	}

	private AdapterView.OnItemClickListener m_itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id) {

			CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);

			// The grid position is used directly as the adapter index.
			CNMovieInfo selectedContent = m_adapter.getItem(nPos);
			if (hasPermissionOfAdultContent(selectedContent)) {
				CNPlayerActivity.PlayParams params = new CNPlayerActivity.PlayParams();
				// Movies are played by movie code with content type 2, and the refresh array
				// depends on m_nowClipPlaying.
				params.contentType = 2;
				params.contentCode = selectedContent.getMovieCode();
				if (m_nowClipPlaying) {
					params.refreshTargetTabsOfFullView = new boolean[] { true, false, false };
				} else {
					params.refreshTargetTabsOfFullView = new boolean[] { false, false, false };
				}
				sendMessage2Owner(1200, params);
			}

		}

	};

	private void setExceptionMovieListParameter(ArrayList<CNMovieInfo> exceptionList) {

		// A null list gives nSize 0 and an empty string; codes A, B and C give "A,B,C", with no
		// comma after the last.
		int nSize = 0;
		if (exceptionList != null)
			nSize = exceptionList.size();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nSize; i++) {
			sb.append(exceptionList.get(i).getMovieCode());
			if (i != nSize - 1) {
				sb.append(",");
			}
		}
		m_strExceptionListParam = sb.toString();
	}

	public static class Factory implements IPagerFragmentFactory {

		private Context m_context;
		private boolean m_nowClipPlaying;

		public Factory(Context context) {
			m_context = context;
		}

		/**
		 * Takes effect only if called before createPagerFragment, which copies the flag into each
		 * fragment it makes.
		 */
		public void setNowClipPlaying(boolean nowClipPlaying) {
			m_nowClipPlaying = nowClipPlaying;
		}

		@Override
		public CNFullPlayerMovieFragment createPagerFragment(int nIndex) {

			CNFullPlayerMovieFragment f = null;
			int nTitleResId = 0;
			if (nIndex == CNFullPlayerMovieFragment.TYPE_TOP_50) {
				f = new CNFullPlayerMovieFragment.CNTop50MovieFragment();
				nTitleResId = R.string.top50_movie;
			} else if (nIndex == CNFullPlayerMovieFragment.TYPE_NEW_POPULAR) {
				f = new CNFullPlayerMovieFragment.CNNewFamousMovieFragment();
				nTitleResId = R.string.recent_movie;
			}
			f.m_nowClipPlaying = m_nowClipPlaying;
			f.setTitle(m_context, nTitleResId);
			f.setRefreshWhenCreated(false);
			return f;

		}

	}

	public static class CNTop50MovieFragment extends CNFullPlayerMovieFragment {

		@Override
		protected void requestMoreList() {
			// Top 50 pages use the week-best request and the other variant the new-best request;
			// both pass "simple" and the exclusion codes, with id 901.
			m_cmsPresenter.requestMovieWeekBest(901, ++m_nListPage, "simple",
					m_strExceptionListParam);
		}

	}

	public static class CNNewFamousMovieFragment extends CNFullPlayerMovieFragment {

		@Override
		protected void requestMoreList() {
			m_cmsPresenter.requestMovieNewBest(901, ++m_nListPage, "simple",
					m_strExceptionListParam);
		}
		
	}

}
