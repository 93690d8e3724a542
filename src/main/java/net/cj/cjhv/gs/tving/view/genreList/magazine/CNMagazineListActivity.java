/*
 * Lists magazine entries in a two-column grid with paging, pull-to-refresh and one sort tab.
 * Start-up picks the operator URL or the plain API URL as listApiUrl. requestContents2 asks
 * BannerDataManager for the current page, using the sort value read from the tab label, and
 * ResponseHandler hands code-200 responses to the JSON parser. The parser's listener appends the
 * parsed items to the adapter. Scrolling on raises pageNumber when the last item says more exist,
 * while a sort change or pull-to-refresh runs reload, which starts again from page one.
 */
package net.cj.cjhv.gs.tving.view.genreList.magazine;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.data.CNMagazineInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.view.scroll.EndlessScrollListener;
import net.cj.cjhv.gs.tving.view.genreList.CNGenreListBaseActivity;
import net.cj.cjhv.gs.tving.view.genreList.data.GenreItem;
import net.cj.cjhv.gs.tving.view.genreList.genreSortView.CNGenreBaseSortView;
import net.cj.cjhv.gs.tving.view.genreList.genreSortView.CNGenreProgramSortView;

public class CNMagazineListActivity extends CNGenreListBaseActivity {

	private ProgressBar      progressBar2;
	private RecyclerView     recyclerView2;
	private SwipeRefreshLayout swipeRefreshLayout;
	private EndlessScrollListener scrollListener;    // 스크롤 리스너
	private ResponseHandler responseCallback;    // 데이터 수신 리스너
	private CNJsonParser dataLoader;
	private MagazineListAdapter magazineAdapter;
	private ActivityHelper deviceChecker;

	/**
	 * Chosen in initActivity4 and reused by reload and load-more; an empty value stops
	 * requestContents2 before any request.
	 */
	private String listApiUrl;
	private final int pageSize2   = 14; // 컨텐츠 요청에 사용될 페이지 사이즈
	private int      pageNumber = 1; // 컨텐츠 요청에 사용될 페이지 번호 (1부터 시작)
	private BannerDataManager apiRequest;

	private Context         hostContext;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		if (deviceChecker != null) {

			boolean changed = deviceChecker.hasScreenChanged(this);

			if (changed) {

				// Detaching and reattaching the adapter makes the grid rebuild its item views
				// after a screen change.
				if (recyclerView2 != null) {
					recyclerView2.setAdapter(null);
					recyclerView2.setAdapter(magazineAdapter);
				}
			}
		}
	}

	@Override
	protected void initResources4() {

		Logger.debug(">> initResources() ");

		super.initResources4();

		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		swipeRefreshLayout.setOnRefreshListener(this);

		recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView);
		// Two columns; the scroll listener below casts this manager back to GridLayoutManager.
		GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
		recyclerView2.setLayoutManager(mLayoutManager);
		// Starts empty; pages are added by loadListener.
		magazineAdapter = new MagazineListAdapter(this, null, itemClickListener2);
		recyclerView2.setAdapter(magazineAdapter);

		progressBar2     = (ProgressBar) findViewById(R.id.pb_main);
	}

	@Override
	protected void initScrollListener() {

		super.initScrollListener();

		scrollListener = new EndlessScrollListener((GridLayoutManager) recyclerView2.getLayoutManager()) {

			@Override
			public void onLoadMore(int currentPage) {

				// Paging continues only when the last loaded item's flag is Y. An empty adapter
				// (index -1), a null flag or any other exception leaves this false, so nothing is
				// requested.
				boolean hasMoreYN = false;

				try {
					hasMoreYN = magazineAdapter.getItem(magazineAdapter.getItemCount() - 1).getHasMoreYN().equals("Y");
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (hasMoreYN) {
					// The page number is raised before the request because requestContents2 reads
					// it from the field.
					pageNumber++;
					requestContents2(200, listApiUrl);
				}
			}
		};

		recyclerView2.addOnScrollListener(scrollListener);
	}

	@Override
	protected void initActivity4() {

		Logger.debug(">> initActivity() ");

		genreTitleView.setText(R.string.tving_magazine_title);

		String natUrl = categoryData.getOperatorApiUrl();
		if (!TextUtils.isEmpty(natUrl)) {
			// When an operator URL exists, the list is loaded from it, and load-more and reload use
			// it too.
			listApiUrl = natUrl;
			requestContents2(200, natUrl);	// nat 정보쓰는경우 이렇게함
			return;
		}

		String apiUrl = categoryData.getApiUrl();

		if (!TextUtils.isEmpty(apiUrl)) {

			Logger.debug("++ apiurl " + apiUrl);

			listApiUrl = apiUrl;
			requestContents2(200, apiUrl);

		}
	}

	/**
	 * 정렬 선택 시 목록을 다시 불러온다.
	 */
	CNGenreBaseSortView.OnSortSelectedListener sortSelectListener = new CNGenreBaseSortView.OnSortSelectedListener() {

		@Override
		public void onSortSelected(int sortNumber, int position, String value, String title) {

			// Every sort choice restarts the list; the new value is read from the tab label by
			// appendSortParams, so the callback arguments are not used here.
			reload();
		}

	};

	/**
	 * 정렬 카테고리 데이터를 로드한다.
	 */
	@Override
	protected void loadCategories() {

		// Builds the single sort item, which maps two titles to their request values. The
		// LinkedHashMap keeps insertion order, so dialog index 0 is the genre_list_order_recent
		// title and index 1 the genre_list_order_famous title.
		GenreItem sortItem;

		sortItem = new GenreItem();
		HashMap<String, String> sortParam = new LinkedHashMap<String, String>();
		sortParam.put(getString(R.string.genre_list_order_recent), getString(R.string.tving_magazine_list_order_new));
		sortParam.put(getString(R.string.genre_list_order_famous), getString(R.string.tving_magazine_list_order_hit));
		sortItem.setSortParams(sortParam);
		sortMethods.add(sortItem);
		// The same pairs go into sortParams, so appendSortParams can map a tab label back to its
		// request value.
		sortParams.putAll(sortParam);

	}

	@Override
	protected CNGenreBaseSortView.OnSortSelectedListener setupDrawer() {
		return sortSelectListener;
	}

	/**
	 * 정렬 메뉴 초기화
	 */
	@Override
	protected void setupLogoClick() {

		Logger.debug(">> initSortTopMenu() ");

		sortView = new CNGenreProgramSortView(this);

		if (sortView != null) {

			ArrayList<GenreItem> sortData = null;

			if(sortMethods != null) {
				// ArrayList.clone copies only the list, so the view shares the same GenreItem
				// objects, and the sort numbers it assigns are visible through sortMethods as
				// well.
				sortData = (ArrayList<GenreItem>) sortMethods.clone();
			}

			// When sortMethods is null, null is passed and the tab stays unlabelled.
			sortView.setSortMethods(sortData);
			sortView.setUserInteraction(sortSelectListener);
		}
	}


	/**
	 * 장르 목록을 초기화 후 다시 불러들인다.
	 */
	@Override
	protected void reload() {

		// The page, adapter and scroll listener are all reset before the request. This way the
		// first response is not appended to old items, and load-more starts counting again.
		pageNumber = 1;
		magazineAdapter.setItems(null);
		scrollListener.reset();

		recyclerView2.scrollToPosition(0);

		requestContents2(200, listApiUrl);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.info(">> onCreate()");
		super.onCreate(savedInstanceState);
		// Kept for the listeners below, which open content and build adapters outside the
		// activity's own methods.
		hostContext  = this;
		deviceChecker = new ActivityHelper(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);

		Logger.info(">> onNewIntent()");
	}

	@Override
	protected String appendSortParams(String usrApiUrl) {

		try {
			// Returns the mapped value of the first non-empty tab label. With the single program
			// tab, this is the first title after a reset or the chosen title after a pick.
			// Example: after picking index 1, the label is the famous title and this returns its
			// mapped value. It returns null if no label is set or an exception is caught.
			for (TextView textView : sortView.getTabText()) {

				String sortName = textView.getText().toString();

				if (!TextUtils.isEmpty(sortName)) {
					return sortParams.get(sortName);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 매거진 목록을 불러들인다.
	 */

	@Override
	protected void requestContents2(int requestCode, String apiUrl) {


		// The callback and the request manager are created once and reused for every page.
		if (responseCallback == null) {
			responseCallback = new CNMagazineListActivity.ResponseHandler();
		}

		if (apiRequest == null) {            // 콘텐츠 요청을 처리하기 위한 매니저를 생성한다.
			apiRequest = new BannerDataManager(this, responseCallback);
		}


		// An empty URL stops here, after the helpers exist but before any progress display or
		// request.
		if (TextUtils.isEmpty(apiUrl)) {
			return;
		}

		// The progress bar is shown only when the swipe layout is not already showing its own
		// refresh indicator.
		if (!swipeRefreshLayout.isRefreshing()) {
			hideProgress();
		}

		String genreParam = appendSortParams(null);
		// The request carries the current page, the page size of 14 and the sort value; apiUrl
		// only decides whether a request is made.
		apiRequest.requestMagazineList(requestCode, pageNumber, pageSize2, null, genreParam);
	}

	private class ResponseHandler implements ResultCallback<String> {

		@Override
		public void onResult(int requestCode, String responseData) {

			if (dataLoader == null) {
				dataLoader = new CNJsonParser();
			}

			// An empty response is dropped after the spinner is hidden and refreshing is stopped.
			if (TextUtils.isEmpty(responseData)) {
				resetList();
				if (swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
				}
				return;
			}

			// Only request code 200 is parsed; every call in this activity uses that code.
			if (requestCode == 200) {
				dataLoader.parseMagazineList(responseData, loadListener);
			}
		}
	}

	/**
	 * Hides the progress bar, but only when it is currently visible.
	 */
	protected void resetList() {

		if (progressBar2 != null && progressBar2.getVisibility() == View.VISIBLE) {
			ViewUtil.hide(progressBar2);
		}
	}

	/**
	 * Shows the progress bar only when it is GONE; a bar that is INVISIBLE stays as it is.
	 */
	private void hideProgress() {
		if (progressBar2 != null && progressBar2.getVisibility() == View.GONE) {
			ViewUtil.show(progressBar2);
		}
	}

	private CNJsonParser.CNParserListener loadListener = new CNJsonParser.CNParserListener() {

		@Override
		public void onParsingComplete(Object data) {

			// Every parse result first clears the progress bar and the refresh indicator, even one
			// that holds no items.
			resetList();

			if (swipeRefreshLayout.isRefreshing()) {
				swipeRefreshLayout.setRefreshing(false);
			}

			if (data != null) {

				ArrayList<CNMagazineInfo> dataList = (ArrayList<CNMagazineInfo>) data;

				if (dataList == null || dataList.size() <= 0) {
					return;
				}

				if (magazineAdapter == null) {
					magazineAdapter = new MagazineListAdapter(hostContext, dataList, null);
				}

				// Later pages are added to the adapter's own list; when the adapter is empty, as
				// after reload, the parsed list is set directly. Example: 14 shown plus 14 parsed
				// gives 28.
				if (magazineAdapter.getItemCount() > 0) { // 리스트의 끝 데이터 가져오기
					ArrayList<CNMagazineInfo> tmpList = magazineAdapter.getItems();
					tmpList.addAll(dataList);
					magazineAdapter.setItems(tmpList);
				} else {
					magazineAdapter.setItems(dataList);
				}

				magazineAdapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * 최신 매거진의 아이템을 클릭한다.
	 */
	private MagazineListAdapter.OnItemClickListener itemClickListener2 = new MagazineListAdapter.OnItemClickListener() {

		@Override
		public void onItemClick(Object data) {

			if (data instanceof CNMagazineInfo) {

				CNMagazineInfo infoData = (CNMagazineInfo) data;

				if (infoData != null) {

					// A thumbnail link flagged Y opens as a link; failing that, a non-empty alone
					// code opens that content. With neither, nothing opens, but the title is still
					// tracked below.
					if ((infoData.getThumbLink() != null && !TextUtils.isEmpty(infoData.getThumbLink()))
							&& (infoData.getThumbLinkYN().equals("Y"))) {

						ContentLauncher.openLink(hostContext, infoData.getThumbLink());
					} else if ((infoData.getAloneCD() != null) && !TextUtils.isEmpty(infoData.getAloneCD())) {

						ContentLauncher.openAloneContent(hostContext, infoData.getAloneCD());
					}

					EventTracker.setScreenName(infoData.getTitle());
					trackScreenView();
					CNApplication.getScreenHistory().add(infoData.getTitle());
					Logger.debug("ga log : " + infoData.getTitle());
				}
			}
		}

	};

	@Override
	public void onRefresh() {
		// Pull-to-refresh uses the same reset path as a sort change.
		reload();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fixed screen name is tracked and added to the screen history on each resume.
		EventTracker.setScreenName("매거진(목록)");
		trackScreenView();
		CNApplication.getScreenHistory().add("매거진(목록)");
		Logger.debug("ga log : 매거진(목록)");
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.layout_genre_list;
	}
}
