/*
 * Builds the clip tabs of the full-screen player as pull-to-refresh lists. The abstract base wires
 * item clicks and a JSON parser, and sends each non-null server response to the parser, whose
 * listener routes the result to onParsingComplete with its request id. Factory picks the fragment
 * for a pager index: related clips, a recent-popular VOD list, or a movie fragment from
 * CNFullPlayerMovieFragment.Factory when the clip's parent content type is CSMD0200. Request id
 * 900 loads page 1 and replaces the list, and 901 appends a further page. A click on a playable
 * item is sent to the owner as message 1200 with play parameters.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNRefreshableListFragment;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.ILoadingLayout;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshListView;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public abstract class CNFullPlayerClipFragment extends CNRefreshableListFragment<ListView, CNClipInfo> {

	/**
	 * Pager indexes that Factory.createPagerFragment maps to a fragment: index 0 gives the
	 * related-clip list and index 1 the popular list.
	 */
	public final static int TYPE_RELATED = 0;
	public final static int TYPE_FAMOUS = 1;

	/**
	 * Created in onCreateView and set to null in onDestroy.
	 */
	protected CNJsonParser m_parser;
	/**
	 * The clip being played; Factory sets it only for CNRelatedClipFragment, whose requests read
	 * its codes.
	 */
	protected CNClipInfo m_clipInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The list and m_pull2Refresh are read only after super.onCreateView has returned the root
		// view.
		View vRoot = super.onCreateView(inflater, container, savedInstanceState);

		PullToRefreshListView ptrListView = (PullToRefreshListView) vRoot.findViewById(getPull2RefreshViewId());
		ptrListView.setOnItemClickListener(m_itemClickListener);

		m_parser = new CNJsonParser();

		setContentView4AvoidMemoryLeak(vRoot);

		// The pull-to-refresh indicator gets its icons from the application context's resources
		// and a grey refreshing text color.
		Resources r = getActivity().getApplicationContext().getResources();
		ILoadingLayout loadingLayout = m_pull2Refresh.getLoadingLayoutProxy();
		loadingLayout.setLoadingDrawable(r.getDrawable(R.drawable.full_refresh_ani_drag_icon));
		loadingLayout.setRefreshingDrawable(r.getDrawable(R.drawable.full_refresh_ani_finger_icon));
		loadingLayout.setRefreshingTextColor(Color.rgb(80, 80, 80));

		return vRoot;

	}

	@Override
	public void onDestroy() {

		// The click listener is detached before the parser is dropped, so the list view no longer
		// holds m_itemClickListener, which refers back to this fragment.
		if (m_pull2Refresh != null && m_pull2Refresh instanceof PullToRefreshListView) {
			((PullToRefreshListView) m_pull2Refresh).setOnItemClickListener(null);
		}
		m_parser = null;

		super.onDestroy();

	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_clip_fragment;
	}

	@Override
	protected int getPull2RefreshViewId() {
		return R.id.lv_clips;
	}

	@Override
	protected CNBaseAdapter<CNClipInfo> getListAdapter() {
		return new CNClipListAdapter(getActivity().getApplicationContext());
	}

	@Override
	protected AbsListView.RecyclerListener getRecyclerListener() {
		return new CNClipListAdapter.Recycler();
	}

	@Override
	protected void onPresenterCallback(int nReqId, String strResponse) {

		CNTrace.Debug(">> onPresenterCallback()");

		// A detached fragment or a null response ends the request here; nothing is parsed and the
		// list keeps its items.
		if (isAdded() == false || strResponse == null) {
			return;
		}

		// The parser's listener carries nReqId, so onParsingComplete can tell page 1 (900) from an
		// appended page (901).
		m_parser.refineClipInfoListAsync(strResponse, createDefaultParserListener(nReqId));

	}

	private AdapterView.OnItemClickListener m_itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id) {

			CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);

			// Click positions count the list's header views, so those are subtracted before
			// indexing the adapter; with one header, nPos 3 selects adapter item 2, and a click on
			// the header gives a negative index and is ignored.
			int nHeaderViewCount = m_pull2Refresh.getRefreshableView().getHeaderViewsCount();
			if (nPos - nHeaderViewCount < 0) {
				return;
			}
			CNVodInfo selectedContent = m_adapter.getItem(nPos - nHeaderViewCount);
			// Content that fails hasPermissionOfAdultContent is not played; otherwise the clip
			// code goes to the owner with content type 3, and only the first tab of the full view
			// is marked for refresh.
			if (hasPermissionOfAdultContent(selectedContent)) {
				CNPlayerActivity.PlayParams params = new CNPlayerActivity.PlayParams();
				params.contentType = 3;
				params.contentCode = selectedContent.getClipCode();
				params.refreshTargetTabsOfFullView = new boolean[] { true, false, false };
				sendMessage2Owner(1200, params);
			}

		}

	};

	/**
	 * Keeps the context for tab titles and the playing clip for the related list.
	 */
	public static class Factory implements IPagerFragmentFactory {

		private Context m_context;
		private CNClipInfo m_clipInfo;

		public Factory(Context context, CNClipInfo clipInfo) {
			m_context = context;
			m_clipInfo = clipInfo;
		}

		@Override
		public CNRefreshableListFragment createPagerFragment(int nIndex) {

			// Each branch sets both the fragment and its title string resource; the title and
			// setRefreshWhenCreated(false) are then applied to whichever fragment was chosen.
			CNRefreshableListFragment f = null;
			int nTitleResId = 0;
			if (nIndex == CNFullPlayerClipFragment.TYPE_RELATED) {
				f = new CNFullPlayerClipFragment.CNRelatedClipFragment();
				nTitleResId = R.string.related_clip;
				((CNRelatedClipFragment) f).m_clipInfo = m_clipInfo;
			} else if (nIndex == CNFullPlayerClipFragment.TYPE_FAMOUS) {
				String strVodType = m_clipInfo.getParentContentType();
				// 영화인 경우와 그렇지 않은 경우 구분..
				if ("CSMD0200".equals(strVodType)) {
					// For parent content type CSMD0200 the second tab is a movie grid;
					// setNowClipPlaying(true) makes a movie picked there mark the first full-view
					// tab for refresh.
					CNFullPlayerMovieFragment.Factory movieFragmentFactory = new CNFullPlayerMovieFragment.Factory(m_context);
					movieFragmentFactory.setNowClipPlaying(true);
					f = movieFragmentFactory.createPagerFragment(nIndex);
					nTitleResId = R.string.recent_movie;
				} else {
					f = new CNFullPlayerClipFragment.CNRecentFamousFragment();
					nTitleResId = R.string.recent_famous;
				}
			}
			f.setTitle(m_context, nTitleResId);
			f.setRefreshWhenCreated(false);
			return f;
		}
	}

	// 해당 클립의 관련 영상
	public static class CNRelatedClipFragment extends CNFullPlayerClipFragment {

		/**
		 * The last page requested; each request pre-increments it, so after refreshList resets it
		 * to 0 the first request asks for page 1.
		 */
		private int m_nListPage;
		/**
		 * Set once the program-related list comes back empty, which switches requestMoreList to
		 * the category-related request.
		 */
		private boolean m_needCategoryRelatedList;

		@Override
		public void refreshList() {

			if (m_clipInfo != null) {
				m_nListPage = 0;
				if (m_clipInfo != null) {
					String strClipGruopCode = m_clipInfo.getClipGroupCode();
					String strVodType = m_clipInfo.getParentContentType();
					
					// The request is chosen by clip group code first, then by parent content type,
					// then by program; every refresh request uses id 900 and page 1, the first two
					// with 26 items per page.
					if ("SCDS1300".equals(strClipGruopCode)) // 19클립
					{
						m_cmsPresenter.requestClip19List(900, ++m_nListPage, 26, m_clipInfo.getClipGroupCode());
					} else if ("CSMD0200".equals(strVodType)) {
						m_cmsPresenter.requestClipListMovie(900, ++m_nListPage, 26, m_clipInfo.getClipCode());
					} else { // 일반 프로그램 의 경우
						// Cleared on refresh, so a new clip starts again with its program-related
						// list.
						m_needCategoryRelatedList = false; // 처음은 프로그램 연관리스트..
						m_cmsPresenter.requestClipListProgramRelated(900, ++m_nListPage, m_clipInfo.getProgramCode(), m_clipInfo.getClipCode());
					}
				}
			}
		}

		@Override
		protected void requestMoreList() {

			if (m_clipInfo != null) {
				String strVodType = m_clipInfo.getParentContentType();
				String strClipGruopCode = m_clipInfo.getClipGroupCode();
				
				// Same branch order as refreshList, but with id 901, so the page is appended.
				if ("SCDS1300".equals(strClipGruopCode)) // 19클립											
				{
					m_cmsPresenter.requestClip19List(901, ++m_nListPage, 26, m_clipInfo.getClipGroupCode());
				} else if ("CSMD0200".equals(strVodType)) {
					m_cmsPresenter.requestClipListMovie(901, ++m_nListPage, 26, m_clipInfo.getClipCode());
				} else { // 일반 프로그램 의 경우
					if (m_needCategoryRelatedList) // 프로그램 연관리스트 없는 경우
					{
						m_cmsPresenter.requestClipListCategoryRelated(901, ++m_nListPage, m_clipInfo.getMainCategoryCode(), m_clipInfo.getClipCode());
					} else {
						m_cmsPresenter.requestClipListProgramRelated(901, ++m_nListPage, m_clipInfo.getProgramCode(), m_clipInfo.getClipCode());
					}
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
			// A null or non-list result leaves the list and paging unchanged.
			if (result == null || result instanceof ArrayList == false) {
				return;
			}

			CNTrace.Debug("result != null && result instanceof ArrayList");

			ArrayList<CNClipInfo> clips = (ArrayList<CNClipInfo>) result;

			// Id 900 is a fresh first page, so old items are cleared even when the page is empty.
			if (nReqId == 900) {
				m_adapter.clear();
				if (clips == null || clips.size() == 0) {
					// 19클립도 영화 클립도 아닌데 프로그램 연관영상이 없는 경우
					if (m_clipInfo.getClipGroupCode().equals("SCDS1300") == false && m_clipInfo.getMovieCode() == null) {
						// Empty first page for a clip whose group code is not SCDS1300 and which
						// has no movie code: the list falls back to category-related clips, again
						// at page 1 but with id 901, so that page is added to the cleared list;
						// later pages keep this request through m_needCategoryRelatedList.
						m_needCategoryRelatedList = true; // 카테고리 연관리스트로 요청
						m_nListPage = 0;
						m_cmsPresenter.requestClipListCategoryRelated(901, ++m_nListPage, m_clipInfo.getMainCategoryCode(), m_clipInfo.getClipCode());
					}
				}
			}

			// The first item carries the server's has-more flag for the whole page; an empty page
			// leaves the flag as it was.
			if (clips.size() > 0) {
				setHasMoreList(clips.get(0).hasMoreList());
			}

			for (CNClipInfo clip : clips) {
				m_adapter.addItem(clip);
			}

			m_adapter.notifyDataSetChanged();

		}

	}

	// 최근 인기 퀵뷰인 경우
	public static class CNRecentFamousFragment extends CNFullPlayerVodFragment {

		/**
		 * Request id of the managed popular VOD list that heads this list; its result is followed
		 * by the paged new-best list.
		 */
		private static final int REQ_MANAGED_VODS = 1204;
		private int m_nListPage;

		@Override
		protected int getLayoutId() {
			return R.layout.layout_vod_fragment_4_full_2;
		}

		@Override
		protected CNVodListAdapter getListAdapter() {
			return new CNFamousVodListAdapter(getActivity().getApplicationContext());
		}

		/**
		 * Resets paging and asks first for the managed list; page 1 of the new-best list is
		 * requested only after that answer arrives.
		 */
		@Override
		public void refreshList() {

			CNTrace.Debug(">> refreshList()");

			m_nListPage = 0;
			m_cmsPresenter.requestVODManagePopular(REQ_MANAGED_VODS);

		}

		@Override
		protected void requestMoreList() {

			CNTrace.Debug(">> refreshList()");
			m_cmsPresenter.requestVODNewBest(901, ++m_nListPage, "");

		}

		@Override
		protected void onPresenterCallback(int nReqId, String strResponse) {

			CNTrace.Debug(">> onPresenterCallback()");

			if (isAdded() == false) {
				return;
			}

			// A null managed response goes straight to page 1 with id 900, which clears the list;
			// a parsed one continues in onParsingComplete.
			if (nReqId == REQ_MANAGED_VODS) {
				if (strResponse != null) {
					m_parser.refineVodManageListAsync(strResponse, createDefaultParserListener(nReqId));
				} else {
					m_cmsPresenter.requestVODNewBest(900, ++m_nListPage, "");
				}
			} else if (nReqId == 900 || nReqId == 901) {
				// A null page response is dropped, leaving the list as it was.
				if (strResponse != null) {
					m_parser.refineVodInfoListAsync(strResponse, createDefaultParserListener(nReqId));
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

			if (nReqId == REQ_MANAGED_VODS) {
				m_adapter.clear();
				if (result != null && result instanceof ArrayList) {
					ArrayList<CNVodInfo> vods = (ArrayList<CNVodInfo>) result;
					for (CNVodInfo vod : vods) {
						m_adapter.addItem(vod);
					}
				}
				m_adapter.notifyDataSetChanged();
				// Page 1 follows whether or not managed items were parsed. That page uses 901,
				// so it is appended after the managed items just added.
				m_cmsPresenter.requestVODNewBest(901, ++m_nListPage, "");

			} else if (nReqId == 900 || nReqId == 901) {
				if (result == null || result instanceof ArrayList == false) {
					return;
				}
				CNTrace.Debug("result != null && result instanceof ArrayList");
				ArrayList<CNVodInfo> vods = (ArrayList<CNVodInfo>) result;
				
				if (vods.size() > 0) {
					setHasMoreList(vods.get(0).hasMoreList());
				}
				
				// Only id 900 replaces items; the has-more flag above is still taken from this
				// page first.
				if (nReqId == 900) {
					m_adapter.clear();
				}				

				for (CNVodInfo vod : vods) {
					m_adapter.addItem(vod);
				}

				m_adapter.notifyDataSetChanged();
			}
		}

		@Override
		protected void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id) {

			CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);

			// Header views are counted in nPos here too; subtracting them gives the adapter index,
			// and header clicks give negative indexes and are skipped.
			int nHeaderViewsCount = m_listView.getHeaderViewsCount();
			CNTrace.Debug(">++ nHeaderViewsCount : " + nHeaderViewsCount);

			nPos = nPos - nHeaderViewsCount;
			if (nPos >= 0) {
				CNVodInfo selectedContent = m_adapter.getItem(nPos);
				if (hasPermissionOfAdultContent(selectedContent)) {
					CNPlayerActivity.PlayParams params = new CNPlayerActivity.PlayParams();
					// VOD items are played by episode code with content type 1.
					params.contentType = 1;
					params.contentCode = selectedContent.getEpisodeCode();
					params.refreshTargetTabsOfFullView = new boolean[] { true, false, false };
					sendMessage2Owner(1200, params);
				}
			}

		}

	}

}
