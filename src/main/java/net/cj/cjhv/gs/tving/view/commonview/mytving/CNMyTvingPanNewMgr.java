/*
 * Runs the fan tab of the my-tving screen: a pull-to-refresh grid that lists either programs or
 * movies the user is a fan of, loaded one page at a time, with an edit mode for removing items. A
 * tab click, scrolling near the end, pull-to-refresh, setOnUpdate or getAddViewLayout all go
 * through getDataUpdate, which locks loading and asks one presenter for a page. That presenter's
 * callback picks a JSON parser by the current tab, and the parser listener appends the rows,
 * clears the lock and switches between the grid and the no-data view. Delete buttons go through a
 * second presenter, whose callback removes the row at the index sent as the request id. The shared
 * state is the current tab index, the page number and the load and delete flags.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshBase;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshGridView;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.customtoast.CNFanToastMaker;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNMovieDetailActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNProgramDetailActivity;

/**
 * @brief Class for Fan Tab 
 */
public class CNMyTvingPanNewMgr {

	/**
	 * Tab indices, also used as values of mListIndex; each switch in this class handles only these
	 * two.
	 */
	public final static int FAN_LIST_VOD = 0;
	public final static int FAN_LIST_MOVIE  = 1;

	/**
	 * Page size sent with every list request and used to work out how many pages exist.
	 */
	public final static int VIEW_LIST_COUNT = 20;


	private CNMyTvingActivity mOwnerActivity = null;
	private ViewGroup mParent = null;
	private LayoutInflater mInflater = null;
	private View mMyTvingView = null;

	private LinearLayout llFanView = null;
	private PullToRefreshGridView mPullRefreshGridView = null;
	private GridView gvMyGridView = null;
	private CNMainListAdapter mGridAdapter = null;
	private TextView tvFanProgream = null;
	private TextView tvFanMovie = null;
	private LinearLayout llNoData = null;
	private TextView tvNoData = null;
	private CNCommunityPresenter m_ptPresenters = null;
	private CNCommunityPresenter m_ptCommunityPresenters = null;

	private ArrayList<CNVodInfo> mVodInfo = null;
	private ArrayList<CNMovieInfo> mMovieInfo = null;

	/**
	 * The tab currently shown. It is changed only in getDataUpdate, which rebuilds the adapter
	 * when it changes.
	 */
	private int mListIndex;
	/**
	 * True from the time a page request is sent until the parser listener gets the result; while
	 * true, tab switches and scroll paging are ignored.
	 */
	private boolean mLockListView;
	/**
	 * Set by a long press so that the finger-up of that same press does not close the edit mode it
	 * just opened.
	 */
	private boolean mLongKeyEvent;
	/**
	 * Blocks a second delete request until the community presenter callback answers the first one.
	 */
	private boolean mEditModing = false;

	private String mchoiceColor = "#333333";
	private String nochoiceColor = "#999999";

	/**
	 * One-based page number for the next request; each reload resets it to 1.
	 */
	private int mPage;

	/**
	 * Built on the first successful delete and then reused for later deletes.
	 */
	private Toast toast = null;

	/**
	 * Finger-down and finger-up positions, used to tell a tap from a scroll.
	 */
	private int touchedY, touchUpY;

	public CNMyTvingPanNewMgr(CNMyTvingActivity owner, ViewGroup parent, Object object) {
		mOwnerActivity = owner;
		mParent = parent;
		mInflater = (LayoutInflater) mOwnerActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		m_ptPresenters = new CNCommunityPresenter(mOwnerActivity.getApplicationContext(), new PresenterCallback());
		m_ptCommunityPresenters = new CNCommunityPresenter(mOwnerActivity.getApplicationContext(), new CommunityPresenterCallback());


		// Both lists must exist before initResources, which passes them to the adapter.
		mVodInfo = new ArrayList<CNVodInfo>();
		mMovieInfo = new ArrayList<CNMovieInfo>();

		mListIndex = 0;

		initResources();

		mLockListView = false;
		mLongKeyEvent = false;

		mPage = 1;
	}

	private void initResources() {

		// Inflated without attaching to the parent; getAddViewLayout hands the view to the caller.
		mMyTvingView = mInflater.inflate(R.layout.layout_mytving_fan_new, mParent, false);

		llFanView = (LinearLayout) mMyTvingView.findViewById(R.id.ll_fan_view);

		mPullRefreshGridView = (PullToRefreshGridView) mMyTvingView.findViewById(R.id.gv_fan);
		gvMyGridView = mPullRefreshGridView.getRefreshableView();

		llNoData = (LinearLayout) mMyTvingView.findViewById(R.id.ll_no_data);
		tvNoData = (TextView) mMyTvingView.findViewById(R.id.tv_no_data);

		mPullRefreshGridView.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener<GridView>() {
			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// Pull-to-refresh throws away all loaded pages and fetches page 1 again through
				// GetDataTask.
				if(mVodInfo != null) mVodInfo.clear();
				if(mMovieInfo != null) mMovieInfo.clear();

				mPage = 1;
				new GetDataTask().execute();
			}

		});

		tvFanProgream = (TextView) mMyTvingView.findViewById(R.id.tv_fan_progream);
		tvFanMovie = (TextView) mMyTvingView.findViewById(R.id.tv_fan_movie);

		tvFanProgream.setOnClickListener(onClick);
		tvFanMovie.setOnClickListener(onClick);

		llFanView.setOnClickListener(onClick);

		llFanView.setSoundEffectsEnabled(false);

		// Both tab labels start grey; setSubText below then highlights the current tab.
		tvFanProgream.setTextColor(Color.parseColor(nochoiceColor));
		tvFanMovie.setTextColor(Color.parseColor(nochoiceColor));

		setListAdapter(mListIndex);

		gvMyGridView.setOnItemClickListener(onItemClick);
		gvMyGridView.setOnItemLongClickListener(onItemLongClick);
		gvMyGridView.setOnScrollListener(onScrollItem);
		gvMyGridView.setOnTouchListener(onTouch);

		setSubText(mListIndex);
	}

	private void setListAdapter(int nIndex) {
		// The adapter is chosen from mListIndex, not from the argument, so callers set mListIndex
		// first. Programs use a two-column grid and movies a three-column grid.
		switch(mListIndex) {
			case FAN_LIST_VOD:
				mGridAdapter = new CNMainListAdapter<CNVodInfo>(mOwnerActivity, 17, mVodInfo, 0, "", false, onEditClick);
				gvMyGridView.setAdapter(mGridAdapter);
				gvMyGridView.setCacheColorHint(0);
				gvMyGridView.setNumColumns(2);
				break;
			case FAN_LIST_MOVIE:
				mGridAdapter = new CNMainListAdapter<CNMovieInfo>(mOwnerActivity, 19, mMovieInfo, 0, "", false, onEditClick);
				gvMyGridView.setAdapter(mGridAdapter);
				gvMyGridView.setCacheColorHint(0);
				gvMyGridView.setNumColumns(3);
				break;
		}
	}


	private void getDataUpdate(int mPage, int nIndex) {
		// The lock is set here before the request goes out; onParsingComplete clears it.
		mLockListView = true;

		// The adapter is rebuilt only when the tab really changes, so later pages of the same tab
		// keep it.
		if (mListIndex != nIndex) {
			mListIndex = nIndex;

			setListAdapter(mListIndex);
		}

		switch(mListIndex) {
			case FAN_LIST_VOD:
				// The first argument is always 0; the page number and VIEW_LIST_COUNT choose the
				// slice.
				m_ptPresenters.reqeustFanProgramList(0, mPage, VIEW_LIST_COUNT);
				break;
			case FAN_LIST_MOVIE:
				m_ptPresenters.requestFanMovies(0, mPage, VIEW_LIST_COUNT);
				break;
		}
	}

	private void setSubText(int nIndex) {
		switch(nIndex) {
			case FAN_LIST_VOD:
				tvFanProgream.setTextColor(Color.parseColor(mchoiceColor));
				tvFanMovie.setTextColor(Color.parseColor(nochoiceColor));
				break;
			case FAN_LIST_MOVIE:
				tvFanProgream.setTextColor(Color.parseColor(nochoiceColor));
				tvFanMovie.setTextColor(Color.parseColor(mchoiceColor));
				break;
		}
	}

	View.OnClickListener onClick = new View.OnClickListener() {

		@Override

		public void onClick(View v) {

			// Stays -1 for any view that is not one of the two tab labels, such as the outer
			// layout.
			int nSelectedPosition = -1;
			switch (v.getId()) {
				case R.id.tv_fan_progream:
					nSelectedPosition = FAN_LIST_VOD;
					break;
				case R.id.tv_fan_movie:
					nSelectedPosition = FAN_LIST_MOVIE;
					break;
			}

			// Clicks outside the two tabs select nothing
			if(mListIndex != nSelectedPosition && nSelectedPosition != -1) {

				// If the grid is in edit mode, the first tap on the other tab only leaves edit
				// mode. A second tap is needed to switch.
				if(isEditableState()) {
					setEditViewState(false);
				}else if(!mLockListView) {
					setEditViewState(false);

					if(mVodInfo != null) mVodInfo.clear();
					if(mMovieInfo != null) mMovieInfo.clear();

					mOwnerActivity.showProgress();
					mPage = 1;
					getDataUpdate(mPage, nSelectedPosition);
					setSubText(mListIndex);
				}
			}
		}
	};

	View.OnClickListener onEditClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The adapter is expected to tag each delete button with its row position. That
			// position is sent as the request id so the callback knows which row to remove.
			int position = (Integer) v.getTag();

			switch (mListIndex) {
				case FAN_LIST_VOD:
					// The size check skips a position that no longer exists, for example after a
					// reload.
					if (mVodInfo != null && mVodInfo.size() > position) {
						CNVodInfo mVInfo = mVodInfo.get(position);
						String progreamCode = mVInfo.getProgramCode();
						if (!mEditModing) {
							mEditModing = true;
							m_ptCommunityPresenters.requestFanDelete(position, progreamCode);
						}
					}
					break;
				case FAN_LIST_MOVIE:
					if (mMovieInfo != null && mMovieInfo.size() > position) {
						CNMovieInfo mMInfo = mMovieInfo.get(position);
						String movieCode = mMInfo.getMovieCode();
						if (!mEditModing) {
							mEditModing = true;
							m_ptCommunityPresenters.requestFanDelete(position, movieCode);
						}
					}
					break;
			}
		}
	};


	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {

			// In edit mode a tap on a row only leaves edit mode and does not open the detail page.
			if(isEditableState()) {
				setEditViewState(false);
				mGridAdapter.notifyDataSetChanged();

				return;
			}

			switch (mListIndex) {
				case FAN_LIST_VOD:
					// The row's data is read from the view tag stored under the thumbnail id. Only
					// items whose content type is "vod" open a detail page; any other type shows
					// the block dialog.
					CNVodInfo mVodInfoOfDetailPage = (CNVodInfo) convertView.getTag(R.id.iv_thumbnail);
					if(mVodInfoOfDetailPage.getContentType().equals("vod")) {
						Intent intent = new Intent(mOwnerActivity, CNProgramDetailActivity.class);
						intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO", mVodInfoOfDetailPage.getProgramCode());
						// Programs use request code 201 and movies use 200, so the activity can
						// tell the results apart.
						mOwnerActivity.startActivityForResult(intent, 201);
					} else {
						mOwnerActivity.showVodBlockDialog();
						return;
					}
					break;
				case FAN_LIST_MOVIE:
					CNMovieInfo mMovieInfoOfDetailPage = (CNMovieInfo) convertView.getTag(R.id.iv_thumbnail);
					if(mMovieInfoOfDetailPage.getContentType().equals("vod")) {
						Intent intent = new Intent(mOwnerActivity, CNMovieDetailActivity.class);
						intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO", mMovieInfoOfDetailPage.getMovieCode());
						mOwnerActivity.startActivityForResult(intent, 200);
					} else {
						mOwnerActivity.showVodBlockDialog();
						return;
					}
					break;
			}
		}
	};

	AdapterView.OnItemLongClickListener onItemLongClick = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View convertView, int position, long id) {

			// For both tabs a long press turns on edit mode and is consumed, so no item click
			// follows it.
			switch (mListIndex) {
			case FAN_LIST_VOD:
			case FAN_LIST_MOVIE:
				mLongKeyEvent = true;
				setEditViewState(true);
				break;
			}

			return true;
		}
	};

	AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// count is how many rows lie beyond one screen. The next page is fetched once the
			// first visible row reaches that point, that is, when the end of the list is on
			// screen.
			int count = totalItemCount - visibleItemCount;
			int total = 0;

			// The total comes from the first loaded item. If both lists hold data, the movie total
			// wins.
			if(mVodInfo != null && mVodInfo.size() > 0)
				total = mVodInfo.get(0).getTotalCount();

			if(mMovieInfo != null && mMovieInfo.size() > 0)
				total = mMovieInfo.get(0).getTotalCount();

			if (firstVisibleItem >= count && totalItemCount != 0 && total != 0) {
				// Example with total = 45: 45 / 20 = 2, so fetches go on while mPage is 1 or 2 and
				// load pages 2 and 3. Once mPage is 3 the test fails and paging stops.
				if (mPage <= (total / VIEW_LIST_COUNT)) {
					if (!mLockListView) {

						// The lock is set before the page increment, so more scroll events during
						// the request do not ask for the same page again.
						mLockListView = true;
						// Lock List View
						synchronized (this) {
							mPage++;

							mOwnerActivity.showProgress();

							getDataUpdate(mPage, mListIndex);
						}
					}
				}
			}


		}
	};

	View.OnTouchListener onTouch = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The listener returns false so the grid still handles scrolling and clicks itself.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					touchedY = (int) event.getY();
					break;
				case MotionEvent.ACTION_UP:
					touchUpY = (int) event.getY();

					// A finger-up within 10 pixels of the finger-down is treated as a tap and
					// closes edit mode. The finger-up that ends a long press only clears
					// mLongKeyEvent.
					if( isEditableState() && !mLongKeyEvent && touchedY-touchUpY < 10 && touchedY-touchUpY > -10) {
						setEditViewState(false);
						mGridAdapter.notifyDataSetChanged();
					} else mLongKeyEvent = false;

					break;
			}

			return false;
		}
	};

	public void setEditViewState(boolean editList) {
		// Does nothing if the adapter is already in the requested state, so repeated calls do not
		// refresh the grid.
		if( isEditableState() != editList ) {
			mGridAdapter.setEditable(editList);

			switch (mListIndex) {
				case FAN_LIST_VOD:
				case FAN_LIST_MOVIE:
					mGridAdapter.notifyDataSetChanged();
					break;
			}
		}
	}

	/** The list shown: FAN_LIST_VOD (programs) or FAN_LIST_MOVIE. */
	public int getCurrentTab() {
		return mListIndex;
	}

	public boolean isEditableState() {
		// Reports false before any adapter has been built.
		boolean isEditable = false;
		if (mGridAdapter != null) {
			isEditable = mGridAdapter.isEditable();
		}
		return isEditable;
	}

	/**
	 * Reloads the current tab from page 1 and leaves edit mode first, because the rows are about
	 * to be replaced.
	 */
	public void setOnUpdate() {
		mPage = 1;
		setEditViewState(false);
		if(mVodInfo != null) mVodInfo.clear();
		if(mMovieInfo != null) mMovieInfo.clear();

		mOwnerActivity.showProgress();

		switch (mListIndex) {
			case FAN_LIST_VOD:
				getDataUpdate(mPage, FAN_LIST_VOD);
				break;
			case FAN_LIST_MOVIE:
				getDataUpdate(mPage, FAN_LIST_MOVIE);
				break;
		}
	}

	public void destroy() {
		if (mMyTvingView != null) {
			// Frees the inflated view tree. Clearing mOwnerActivity makes isOwnerInvalid true, so
			// later presenter and parser callbacks stop early.
			CNUtility.recursiveRecycle(mMyTvingView);
			mMyTvingView = null;
		}
		if(mVodInfo != null) mVodInfo.clear();
		if(mMovieInfo != null) mMovieInfo.clear();

		mOwnerActivity = null;
	}

	/**
	 * Starts the first load only when the current tab's list is empty, so returning to the tab
	 * keeps pages already loaded. Returns the root view for the caller to attach.
	 */
	public View getAddViewLayout() {
		if(mListIndex == FAN_LIST_VOD) {
			if(mVodInfo == null || (mVodInfo != null && mVodInfo.size() == 0)) {
				mOwnerActivity.showProgress();
				getDataUpdate(mPage, mListIndex);
			}
		}

		if(mListIndex == FAN_LIST_MOVIE) {
			if(mMovieInfo == null || (mMovieInfo != null && mMovieInfo.size() == 0)) {
				mOwnerActivity.showProgress();
				getDataUpdate(mPage, mListIndex);
			}
		}

		return mMyTvingView;
	}

	// JSON Parser 비동기 방식 콜백
	private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {

		@Override
		public void onParsingComplete(Object result) {

			CNTrace.Error(">> onParsingComplete()");

			// Once the owner is gone or finishing, the result is dropped; the lock is then not
			// cleared.
			if (isOwnerInvalid()) {
				return;
			}

			mLockListView = false;

			// Rows are added to the list of whichever tab is current when parsing ends. An empty
			// total after appending shows the no-data message in place of the grid.
			if(result != null && result instanceof ArrayList<?>){

				switch(mListIndex) {
					case FAN_LIST_VOD:
						ArrayList<CNVodInfo> vods = (ArrayList<CNVodInfo>) result;
						mVodInfo.addAll(vods);
						if(mVodInfo.size() < 1) {
							CNUtilView.gone(mPullRefreshGridView);
							CNUtilView.show(llNoData);

							if ( tvNoData != null && mOwnerActivity != null )
								tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_pan_msg));
						} else {
							CNUtilView.gone(llNoData);
							CNUtilView.show(mPullRefreshGridView);
						}
						break;
					case FAN_LIST_MOVIE:
						ArrayList<CNMovieInfo> movies  = (ArrayList<CNMovieInfo>) result;
						mMovieInfo.addAll(movies);
						if(mMovieInfo.size() < 1) {
							CNUtilView.gone(mPullRefreshGridView);
							CNUtilView.show(llNoData);

							if ( tvNoData != null && mOwnerActivity != null )
								tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_pan_msg));
						} else {
							CNUtilView.gone(llNoData);
							CNUtilView.show(mPullRefreshGridView);
						}
						break;

				}

				mGridAdapter.notifyDataSetChanged();

			} else {
				// A result that is not a list keeps any rows already shown. It shows the no-data
				// view only when the current list is empty.
				switch(mListIndex) {
					case FAN_LIST_VOD:
						if((mVodInfo == null || (mVodInfo != null && mVodInfo.size() < 1)) ) {
							CNUtilView.gone(mPullRefreshGridView);
							CNUtilView.show(llNoData);

							if ( tvNoData != null && mOwnerActivity != null )
								tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_pan_msg));
						}
						break;
					case FAN_LIST_MOVIE:
						if((mMovieInfo == null || (mMovieInfo != null && mMovieInfo.size() < 1)) ) {
							CNUtilView.gone(mPullRefreshGridView);
							CNUtilView.show(llNoData);

							if ( tvNoData != null && mOwnerActivity != null )
								tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_pan_msg));
						}
						break;
				}
			}

			mOwnerActivity.hideProgress();
		}
	};


	private boolean isOwnerInvalid() {
		return (mOwnerActivity == null || mOwnerActivity.isFinishing());
	}

	/**
	 * Receives the raw list response and parses it asynchronously into m_parserListener. It picks
	 * the program or movie parser by the tab current at that moment.
	 */
	private class PresenterCallback implements IProcessable<String> {

		@Override
		public void process(int nReqId, String param) {
			CNJsonParser jsonParser = new CNJsonParser();

			switch(mListIndex) {
				case FAN_LIST_VOD:
					jsonParser.refineVodListFilterAsync(param, m_parserListener);
					break;
				case FAN_LIST_MOVIE:
					jsonParser.refineMovieInfoListAsync(param, m_parserListener);
				default:
					break;
			}

		}

	}
	// CommunityPresenter Callback
	private class CommunityPresenterCallback implements IProcessable<String> {

		@Override
		public void process(int nReqId, String param) {
			// The delete flag is cleared before the owner check, so a new delete can be sent even
			// when this answer is dropped.
			mEditModing = false;

			if (isOwnerInvalid()) {
				return;
			}

			if(param != null) {
				CNJsonParser jsonParser = new CNJsonParser();
				boolean isSuccess = jsonParser.isSuccess(param);
				if(isSuccess) {

					switch (mListIndex) {
						case FAN_LIST_VOD:

							if (toast == null) {
								toast = CNFanToastMaker.makeFanToast(mOwnerActivity, false);
							}
							toast.show();

							// nReqId is the row position sent with the delete request; the size
							// check skips it if the list shrank in the meantime.
							if (mVodInfo != null && mVodInfo.size() > nReqId)
								mVodInfo.remove(nReqId);

							// If the last row was removed, the tab leaves edit mode and reloads
							// page 1, which shows the no-data view if the server has nothing left.
							if (mVodInfo != null && mVodInfo.size() == 0) {
								setEditViewState(false);
								mPage = 1;
								getDataUpdate(mPage, mListIndex);
							} else
								mGridAdapter.notifyDataSetChanged();

							break;
						case FAN_LIST_MOVIE:

							if (toast == null) {
								toast = CNFanToastMaker.makeFanToast(mOwnerActivity, false);
							}
							toast.show();

							if (mMovieInfo != null && mMovieInfo.size() > nReqId)
								mMovieInfo.remove(nReqId);

							if (mMovieInfo != null && mMovieInfo.size() == 0) {
								setEditViewState(false);
								mPage = 1;
								getDataUpdate(mPage, mListIndex);
							} else
								mGridAdapter.notifyDataSetChanged();
							break;
					}
				} else {
					// Shown when the server does not report success for the delete; the list is
					// left unchanged.
					Toast.makeText(mOwnerActivity, R.string.unreg_fan_fail, Toast.LENGTH_SHORT).show();
				}
			}
		}

	}


	/**
	 * Used only by pull-to-refresh. It sends the page request, and once done it ends the refresh
	 * animation and shows progress if the owner is still active.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			getDataUpdate(mPage, mListIndex);

			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			mPullRefreshGridView.onRefreshComplete();

			if(!isOwnerInvalid()) {
				mOwnerActivity.showProgress();
			}

			super.onPostExecute(result);
		}
	}

}
