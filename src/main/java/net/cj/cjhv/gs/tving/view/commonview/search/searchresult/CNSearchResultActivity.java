/*
 * Shows search results for a keyword in a tabbed pager, lets the user enter a new keyword in an
 * overlay search view, and checks adult content against login and identity state. initViews reads
 * the keyword and a from-player flag from the launching intent, then wires the pager, adapter and
 * tab strip. setSearchWord is the one path that changes the keyword: it updates the text field and
 * refreshes the adapter. The overlay CNSearchView is added to and removed from rootLayout, and the
 * back key or its callbacks close it. Login and self-confirm flows mark the adapter as waiting; on
 * return they either search again or clear that flag.
 */
package net.cj.cjhv.gs.tving.view.commonview.search.searchresult;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.customview.CNPagerSlidingTabStrip;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.network.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.search.CNSearchView;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

/**
 * 검색 결과 화면 In : 검색어, 플레이어에서 검색했는지 여부
 */
public class CNSearchResultActivity extends CNActivity implements CNSearchResultTotalPage.SearchActionListener
																, CNSearchView.OnSearchListener {

	/**
	 * Request codes that handleAction passes to startActivityForResult and that onActivityResult
	 * matches on return.
	 */
	private final static int	REQ_SELF_CONFIRM		= 200;
	private final static int	REQ_LOGIN				= 201;

	private boolean				fromPlayer				= false;					// 플레이어에서 호출 했는지 여부
	/**
	 * After initViews this is "" rather than null when an intent is present. It is used as the
	 * prefix of every tracking label.
	 */
	private String				searchWord;

	public ViewPager			pager;
	private SearchResultAdapter	adapter;
	private CNPagerSlidingTabStrip	tabStrip;

	private RelativeLayout	rootLayout;
	private TextView		keywordView;

	private ActivityHelper	activityHelper			= null;

	/**
	 * Screen density, cached once in onCreate and public for other callers.
	 */
	public float			density;

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_search_result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		density = getResources().getDisplayMetrics().density;

		// Views are built first so that pager and adapter exist before anything else touches them.
		// activityHelper is created last, which is why onConfigurationChanged checks it for null.
		initViews();
		initData();
		bindListeners();

		activityHelper = new ActivityHelper(this);

		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each start opens an analytics session and logs the main search page, and each onStop
		// closes the session.
		AnalyticsTracker.startSession();
		AnalyticsTracker.trackPageView("/tvingsearch/main");
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsTracker.endSession();
	}

	@Override
	public void finish() {
		super.finish();

		// Closing uses the end animations, mirroring the start animations set in onCreate.
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Login and self-confirm results re-run the search through setSearchWord only when the
		// user is now logged in and a keyword exists. The superclass is not called on that path.
		// Every other result clears the waiting flag set in handleAction and goes to the
		// superclass.
		switch (requestCode) {
		case REQ_SELF_CONFIRM:
		case REQ_LOGIN:
			if (UserUtils.isLoggedIn() == true && !TextUtils.isEmpty(searchWord)) {
				setSearchWord(searchWord);
			} else {
				if (adapter != null) {
					adapter.setWaitingForResult(false);
				}
				super.onActivityResult(requestCode, resultCode, data);
			}
			break;
		default:
			if (adapter != null) {
				adapter.setWaitingForResult(false);
			}
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	/**
	 * finish 하는 메소드
	 */
	private void goBack() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// The delete button opens the overlay with empty input. Tapping the keyword field opens it
		// prefilled with the current keyword. The back button finishes the activity.
		switch (v.getId()) {
		case R.id.SEARCH_BTN_DELETE_KEYWORD: {
			addSearchView("");
		}
			break;
		case R.id.SEARCH_ET_KEYWORD: {
			addSearchView(searchWord);
		}
			break;
		case R.id.SEARCH_BTN_BACK_ACTIVITY: {
			goBack();
		}
			break;
		default:

			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// Only a non-repeated back press is handled. If an overlay is present, it is removed
			// and the event consumed, so back closes the overlay before it can leave the screen.
			if (event.getRepeatCount() == 0) {
				View srchView = findSearchView();
				if (srchView != null) {
					removeSearchView(srchView);
					return true;
				}
			}
			break;
		}
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// D-pad left and right move between tabs with wrap-around, and the key still goes on
			// to the superclass.
			pager.setCurrentItem(getPreviousIndex());
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			pager.setCurrentItem(getNextIndex());
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * For example, at page 0 with 5 pages, movePos is -1 and wraps to 4. With no adapter or zero
	 * pages it stays 0.
	 */
	private int getPreviousIndex() {
		int movePos = 0;

		if (pager != null)
			movePos = pager.getCurrentItem() - 1;

		if (movePos < 0) {
			if (adapter != null && adapter.getPageCount() > 0) {
				movePos = adapter.getPageCount() - 1;
			} else {
				movePos = 0;
			}
		}

		return movePos;
	}

	/**
	 * For example, at page 4 with 5 pages, max is 4 and movePos is 5, so it wraps to 0.
	 */
	private int getNextIndex() {
		int movePos = 0;

		if (pager != null)
			movePos = pager.getCurrentItem() + 1;

		int max = 0;

		if (adapter != null && adapter.getPageCount() > 0)
			max = adapter.getPageCount() - 1;

		if (max > 0 && movePos > max) {
			movePos = 0;
		}

		return movePos;
	}

	private void addSearchView(String initWord) {

		// The overlay fills the root layout, and its background follows fromPlayer.
		CNSearchView searchView = new CNSearchView(this);
		searchView.settingSearchAreaBG(fromPlayer);
		searchView.settingInputWord(initWord);
		searchView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		rootLayout.addView(searchView);
	}

	public String getSearchWord() {
		return searchWord;
	}

	private View findSearchView() {

		// Children are scanned in order and the first CNSearchView is returned. Null means no
		// overlay is shown, and every caller checks for it.
		for (int i = 0; i < rootLayout.getChildCount(); i++) {
			if (rootLayout.getChildAt(i) instanceof CNSearchView) {
				return rootLayout.getChildAt(i);
			}
		}
		return null;
	}

	private void removeSearchView(View srchView) {
		rootLayout.removeView(srchView);
	}

	@Override
	protected void initViews() {

		// 최상위 뷰
		rootLayout = (RelativeLayout) findViewById(R.id.rl_root_view);

		// EditText (검색어 입력칸)
		keywordView = (TextView) findViewById(R.id.SEARCH_ET_KEYWORD);
		keywordView.setOnClickListener(this);

		// 플레이어에서 검색 했는지 여부
		Intent intent = getIntent();

		// A from-player launch paints the edit area opaque black. A missing keyword becomes ""
		// before it is shown.
		if (intent != null) {

			fromPlayer = intent.getBooleanExtra("key_from_player", false);
			if (fromPlayer == true) {
				findViewById(R.id.SEARCH_LL_EDIT_BG).setBackgroundColor(0xFF000000);
			}

			searchWord = intent.getStringExtra("key_search_word");
			searchWord = TextUtils.isEmpty(searchWord) ? "" : searchWord;
			keywordView.setText(searchWord);
		}

		tabStrip = (CNPagerSlidingTabStrip) findViewById(R.id.cv_pager_sliding);

		pager = (ViewPager) findViewById(R.id.Main_ViewPager_Area);
		// The same listener is given to both the pager and the tab strip.
		pager.setOnPageChangeListener(pageChangeListener);

        adapter = new SearchResultAdapter(this, pager);
		pager.setAdapter(adapter);
		// Keeps up to five pages on each side alive, which covers the five tab positions tracked
		// in onPageSelected.
		pager.setOffscreenPageLimit(5);

		tabStrip.setViewPager(pager);
		tabStrip.setOnPageChangeListener(pageChangeListener);

		findViewById(R.id.SEARCH_BTN_DELETE_KEYWORD).setOnClickListener(this);
		findViewById(R.id.SEARCH_BTN_BACK_ACTIVITY).setOnClickListener(this);

	}

	/**
	 * Relies on keywordView and adapter being set by initViews. refresh makes the pages load
	 * results for the new word.
	 */
	private void setSearchWord(String newKeyward) {
		searchWord = newKeyward;
		keywordView.setText(searchWord);
		adapter.refresh();
	}

	ViewPager.OnPageChangeListener	pageChangeListener	= new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {

			// Each of positions 0 to 4 logs a page view, an event named after the keyword plus the
			// tab, and a screen history entry. Any other position logs nothing.
			switch (position) {
			case 0:
				// 전체
				AnalyticsTracker.trackPageView("/tvingsearch/main");
				EventTracker.trackEvent(searchWord + " - 전체 검색");
				sendTrackingLogs();
				CNApplication.getScreenHistory().add(searchWord + " - 전체 검색");
				Logger.debug("ga log : " + searchWord + " - 전체 검색");
				break;
			case 1:
				// 프로그램
				AnalyticsTracker.trackPageView("/tvingsearch/broad");
				EventTracker.trackEvent(searchWord + " - 프로그램 검색");
				sendTrackingLogs();
				CNApplication.getScreenHistory().add(searchWord + " - 프로그램 검색");
				Logger.debug("ga log : " + searchWord + " - 프로그램 검색");
				break;
			case 2:
				// 영화
				AnalyticsTracker.trackPageView("/tvingsearch/movie");
				EventTracker.trackEvent(searchWord + " - 영화 검색");
				sendTrackingLogs();
				CNApplication.getScreenHistory().add(searchWord + " - 영화 검색");
				Logger.debug("ga log : " + searchWord + " - 영화 검색");
				break;
			case 3:
				// 라이브
				AnalyticsTracker.trackPageView("/tvingsearch/livetv");
				EventTracker.trackEvent(searchWord + " - 라이브 검색");
				sendTrackingLogs();
				CNApplication.getScreenHistory().add(searchWord + " - 라이브 검색");
				Logger.debug("ga log : " + searchWord + " - 라이브 검색");
				break;
			case 4:
				// 클립
				AnalyticsTracker.trackPageView("/tvingsearch/clip");
				EventTracker.trackEvent(searchWord + " - 클립 검색");
				sendTrackingLogs();
				CNApplication.getScreenHistory().add(searchWord + " - 클립 검색");
				Logger.debug("ga log : " + searchWord + " - 클립 검색");
				break;
			default:
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

    @Override
    public void onKeywordInput(String word) {
    }

    @Override
	public void onKeywordSubmit(String word) {
		
		// The overlay is removed before searching, so the results become visible again.
		View srchView = findSearchView();
		if (srchView != null) {
			removeSearchView(srchView);
		}

		setSearchWord(word);
	}

	@Override
	public void onMoreClicked(int position) {
		// Jumps straight to the tab for the section whose "more" was tapped.
		pager.setCurrentItem(position);
	}

	@Override
	public void onWordSelected(String word) {
		setSearchWord(word);
	}

	@Override
	public void onSearchClose() {
		View srchView = findSearchView();
		if (srchView != null) {
			removeSearchView(srchView);
		}
	}


    @Override
    public void handleAction(int actionCode, int actionFrom) {
        super.handleAction(actionCode, actionFrom);
        switch (actionCode) {
            case 3: // Login
            {
                if (actionFrom == 3) {
                    if (adapter != null) {
                        adapter.setWaitingForResult(true);
                    }
                    Intent intent = new Intent(this, CNLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivityForResult(intent, REQ_LOGIN);
                }
            }
            break;

            case 18: // 본인인증
            {
                if (actionFrom == 18) {
                    if (adapter != null) {
                        adapter.setWaitingForResult(true);
                    }

                    String userPageUrl = UrlBuilder.getSelfConfirmUrl("tvingapp");
                    Intent intent = new Intent(this, CNWebViewActivity.class);
                    intent.putExtra("setURL", userPageUrl);
                    intent.putExtra("setTitle", this.getResources().getString(R.string.self_comfirm));
                    intent.putExtra("setPage", "selfComfirm");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, REQ_SELF_CONFIRM);
                }
            }
            break;
        }
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Waits 100 ms on the calling thread before checking the layout. An interruption is only
		// logged, and the method carries on.
		try {
			Thread.sleep(100);
		} catch (InterruptedException ie) {
			Logger.error(">>> InterruptedException " + ie);
		}

		// Pages are rebuilt only when ActivityHelper reports that the layout changed.
		if (activityHelper != null && activityHelper.isLayoutChanged(this) == true && adapter != null) {
			adapter.refresh();
		}

		// Tabs are redrawn for portrait and landscape alike. Any other orientation value skips the
		// redraw.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            tabStrip.refreshTabs();
		} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tabStrip.refreshTabs();
		}
	}

    /**
     * Returns false for null data and true for non-adult content. Adult content must pass three
     * checks in turn: login (dialog 3), real-name confirmation (dialog 18), then adult age (dialog
     * 12, which only informs). For example, a logged-in but unconfirmed user gets false and dialog
     * 18, and handleAction turns that dialog into the self-confirm page.
     */
    public boolean checkAdultContent(CNBaseContentInfo data) {
        boolean canPlay = false;

		if (data != null) {
			canPlay = true;
			if (data.isForAdult()) {
				if (LoginManager.isLoggedIn() == false) {
					canPlay = false;
                    showAlertDialog(this, 3, 1, this.getResources().getString(R.string.dialog_description_need_adult_login),
							"취소", "로그인");
				} else {
					if (LoginManager.isRealNameConfirmed() == false) {
						canPlay = false;
                        showAlertDialog(this, 18, 1, this.getResources().getString(R.string.dialog_description_confirm_realname),
								"취소", "확인");
					} else {
						if (CNUtility.isAdult() == false) {
							canPlay = false;
							showAlertDialog(this, 12, 0,
									this.getResources().getString(R.string.dialog_description_adult_contents),
									"확인", "");
						}
					}
				}
			}
		}

		return canPlay;
	}
}
