/*
 * Builds and runs a two-column grid of the user's favorite channels. Channels load one page at a
 * time, with pull-to-refresh and paging on scroll. Requests go out through one presenter, and the
 * JSON reply is parsed asynchronously into mTvInfo, the same list the grid adapter shows. A long
 * press puts the adapter in edit mode, and the delete buttons there send removals through a second
 * presenter. Its callback removes the row at the position that was sent. A tap on a channel starts
 * the player, after an age check for adult-graded content. mLockListView allows one list load at a
 * time and mEditModing allows one delete at a time; destroy() clears mOwnerActivity, and late
 * callbacks check for that and then do nothing.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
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
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.customtoast.CNFanToastMaker;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNMyTvingMyChannelMgr {


	// ==========================================================================
	// Define
	// ==========================================================================

	public static final int VIEW_LIST_COUNT = 20;

	public static final String EXPIRED_Y = "Y";

	public static final String EXPIRED_N = "N";

	public static final String VOD_TYPE_VOD = "CSMD0100";

	public static final String VOD_TYPE_MOVIE = "CSMD0200";

	// ==========================================================================
	// Field
	// ==========================================================================

	private ViewGroup mParent;

	private LayoutInflater mInflater;

	private CNMyTvingActivity mOwnerActivity;

	private View mMyTvingView;

	private PullToRefreshGridView mPullRefreshGridView;

	private LinearLayout myChannelView, llNoData;

	private TextView tvNoData;

	private CNMainListAdapter mGridAdapter = null;

	private GridView gvMyChannelGridView;

	/**
	 * One-based number of the last page requested; every full reload resets it to 1.
	 */
	private int mPage;

	/**
	 * True from the moment a list request is sent until the parser listener receives the reply.
	 * While it is true, refresh, scroll paging and setOnUpdate do nothing.
	 */
	private boolean mLockListView;

	private CNCommunityPresenter m_ptPresenters = null;

	private CNCommunityPresenter m_ptCommunityPresenters = null;

	private ArrayList<CNChannelInfo> mTvInfo = null;

	/**
	 * True while a favorite-delete request is pending; CommunityPresenterCallback clears it
	 * whatever the outcome.
	 */
	private boolean mEditModing = false;

	private Toast toast = null;

	/**
	 * Set by a long press so that the ACTION_UP ending that press does not switch edit mode
	 * straight off again.
	 */
	private boolean mLongKeyEvent;

	/**
	 * Y positions of the last touch down and up, used to tell a tap from a drag.
	 */
	private int touchedY, touchUpY;

	// ==========================================================================
	// Constructor
	// ==========================================================================

	public CNMyTvingMyChannelMgr(CNMyTvingActivity owner, ViewGroup parent, Object object) {
		mOwnerActivity = owner;
		mParent = parent;

		mInflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Two presenters keep the replies apart: list replies go to the parser, and delete replies
		// go to CommunityPresenterCallback, where the request id is a grid position.
		m_ptPresenters = new CNCommunityPresenter(mOwnerActivity.getApplicationContext(), new PresenterCallback());
		m_ptCommunityPresenters = new CNCommunityPresenter(mOwnerActivity.getApplicationContext(),
				new CommunityPresenterCallback());
		mTvInfo = new ArrayList<CNChannelInfo>();
		// mTvInfo must exist before this call, because the adapter built in initResources wraps
		// that same list instance.
		initResources();
		mLockListView = false;
		mLongKeyEvent = false;
		mPage = 1;
	}

	// ==========================================================================
	// Private Method
	// ==========================================================================

	private void initResources() {
		mMyTvingView = mInflater.inflate(R.layout.layout_mytving_mychannel, mParent, false);
		mPullRefreshGridView = (PullToRefreshGridView) mMyTvingView.findViewById(R.id.gv_mychannel);
		gvMyChannelGridView = mPullRefreshGridView.getRefreshableView();
		myChannelView = (LinearLayout) mMyTvingView.findViewById(R.id.ll_mychannel_view);
		llNoData = (LinearLayout) mMyTvingView.findViewById(R.id.ll_no_data);
		tvNoData = (TextView) mMyTvingView.findViewById(R.id.tv_no_data);

		mPullRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// The pull indicator still has to be finished even when the refresh is ignored, or
				// it stays on screen.
				if (mLockListView || mEditModing) {
					mPullRefreshGridView.onRefreshComplete();
					return;
				}
				// Empties the grid before page 1 is fetched again, so the new results are not
				// appended after the old ones.
				mTvInfo.clear();
				mGridAdapter.notifyDataSetChanged();
				mPage = 1;

				// Do work to refresh the list here.
				new GetDataTask().execute();
			}
		});

		// The adapter holds a reference to mTvInfo, so every change to that list here only needs
		// notifyDataSetChanged to show.
		mGridAdapter = new CNMainListAdapter(mOwnerActivity, 16, mTvInfo, 0, "",
				false, onEditClick);
		gvMyChannelGridView.setAdapter(mGridAdapter);
		gvMyChannelGridView.setCacheColorHint(Color.TRANSPARENT);
		gvMyChannelGridView.setNumColumns(2);
		myChannelView.setOnClickListener(onClick);
		gvMyChannelGridView.setOnItemClickListener(onItemClick);
		gvMyChannelGridView.setOnScrollListener(onScrollItem);
		gvMyChannelGridView.setOnItemLongClickListener(onItemLongClick);
		gvMyChannelGridView.setOnTouchListener(onTouch);
	}

	public void onClickMyFan(View v) {
		if (isEditableState()) {
			setEditViewState(false);
		}
	}

	/**
	 * The parameter hides the field of the same name. The lock is set here and released only in
	 * m_parserListener, once the reply for request 1004 has been parsed.
	 */
	private void getDataUpdate(int mPage) {
		mLockListView = true;
		m_ptPresenters.requestFavoriteChannelList(1004, mPage,
				VIEW_LIST_COUNT, 0L);
	}

	public void setEditViewState(boolean editList) {
		// Switches the adapter only when the state actually changes, so repeated calls cause no
		// extra redraw.
		if (isEditableState() != editList) {
			mGridAdapter.setEditable(editList);
			mGridAdapter.notifyDataSetChanged();
		}
	}

	public boolean isEditableState() {
		boolean isEditable = false;
		if (mGridAdapter != null) {
			isEditable = mGridAdapter.isEditable();
		}
		return isEditable;
	}

	// ==========================================================================
	// Public Method:
	// ==========================================================================

	public void setOnUpdate() {
		// Forces a full reload from page 1 with the progress indicator. It is skipped while a load
		// or a delete is pending.
		if (mLockListView || mEditModing) {
			return;
		}
		mTvInfo.clear();
		mGridAdapter.notifyDataSetChanged();
		mPage = 1;
		mOwnerActivity.showProgress();
		getDataUpdate(mPage);
	}

	/**
	 * Clearing mOwnerActivity makes isOwnerInvalid() true, so presenter or parser callbacks that
	 * arrive afterwards return early.
	 */
	public void destroy() {
		if (mMyTvingView != null) {
			CNUtility.recursiveRecycle(mMyTvingView);
			mMyTvingView = null;
		}

		if (mTvInfo != null) {
			mTvInfo.clear();
		}

		mOwnerActivity = null;
	}

	public View getAddViewLayout() {
		// Loads only when nothing is held yet, so taking the view again keeps the pages already
		// loaded.
		if (mTvInfo == null || (mTvInfo != null && mTvInfo.size() == 0)) {
			mOwnerActivity.showProgress();
			getDataUpdate(mPage);
		}
		return mMyTvingView;
	}

	private boolean isOwnerInvalid() {
		return mOwnerActivity == null || mOwnerActivity.isFinishing();
	}

	// ==========================================================================
	// Inner Class & Interface:
	// ==========================================================================

	private class CommunityPresenterCallback implements IProcessable<String> {

		@Override
		public void process(int nReqId, String param) {
			// Cleared before the reply is checked, so another delete can start even if this one
			// failed.
			mEditModing = false;
			if (param != null && !isOwnerInvalid()) {
				CNJsonParser jsonParser = new CNJsonParser();
				boolean isSuccess = jsonParser.isSuccess(param);
				if (isSuccess) {
					// The toast is built once and reused for each later successful delete.
					if (toast == null) {
						toast = CNFanToastMaker.makeFavoriteToast(mOwnerActivity, false);
					}
					toast.show();
					// nReqId is the grid position that onEditClick sent, so remove(int) drops that
					// row. For example, deleting the channel at position 3 removes mTvInfo.get(3).
					mTvInfo.remove(nReqId);
					// After the last visible favorite is gone, edit mode ends and page 1 is
					// fetched again, because the server may still hold more favorites than were
					// loaded.
					if (mTvInfo.size() == 0) {
						setEditViewState(false);
						mPage = 1;
						getDataUpdate(mPage);
					} else {
						mGridAdapter.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(mOwnerActivity, R.string.activity_log_fan_fail, Toast.LENGTH_SHORT).show();

				}
			}
		}
	}

	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			// This only sends the request; the data arrives later through PresenterCallback. Right
			// after this returns, onPostExecute finishes the pull indicator and shows progress,
			// which the parser listener hides.
			getDataUpdate(mPage);
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			mPullRefreshGridView.onRefreshComplete();

			if (!isOwnerInvalid()) {
				mOwnerActivity.showProgress();
			}
			super.onPostExecute(result);
		}
	}

	private class PresenterCallback implements IProcessable<String> {

		@Override
		public void process(int nReqId, String param) {
			CNJsonParser jsonParser = new CNJsonParser();
			// Parsing runs asynchronously and hands its result to m_parserListener.
			jsonParser.refineChannelMyListAsync(param, m_parserListener);
		}
	}

	// ==========================================================================
	// Event
	// ==========================================================================

	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// While in edit mode a tap only leaves edit mode; it never starts playback.
			if (isEditableState()) {
				setEditViewState(false);
				mGridAdapter.notifyDataSetChanged();
			} else {
				// The adapter stores the channel on each row under the R.id.iv_thumbnail key.
				CNChannelInfo mInfo = (CNChannelInfo) view.getTag(R.id.iv_thumbnail);
				// The channel is gated if it is flagged adult, or its current program or current
				// movie has one of the listed grade codes. A user not confirmed as adult gets the
				// real-name dialog when the real name is unconfirmed and the adult dialog
				// otherwise, and playback does not start.
				if (mInfo.isForAdult()
						|| (mInfo.isCurrentProgram() && "CPTG0500".equals(mInfo.getProgramInfo()
								.getGradeCode()))
						|| (mInfo.isCurrentMovie() && ("CMMG0400".equals(mInfo.getMovieInfo()
								.getGradeCode()) || "CMMG0500".equals(mInfo.getMovieInfo()
								.getGradeCode())))) {
					if (!CNUtility.isAdult()) {
						if (!CNLoginProcessor.isConfirmRealName()) {
							mOwnerActivity.showRealNameDialog();
						} else {
							mOwnerActivity.showAdultConfirmDialog();
						}
						return;
					}
				}

				// Opens the player with content type 0 and the channel code.
				Intent intent = new Intent(mOwnerActivity, CNPlayerActivity.class);
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE",
						0);
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE",
						mInfo.getChannelCode());
				mOwnerActivity.startActivity(intent);
			}
		}
	};

	AdapterView.OnItemLongClickListener onItemLongClick = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// The flag is set before edit mode starts, so the touch listener keeps edit mode on
			// when this press is released.
			mLongKeyEvent = true;
			setEditViewState(true);
			return true;
		}
	};

	View.OnTouchListener onTouch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchedY = (int) event.getY();
				break;

			case MotionEvent.ACTION_UP:
				touchUpY = (int) event.getY();
				// A release within 10 px of the press counts as a tap and leaves edit mode.
				// Pressing at y=200 and releasing at y=195 gives a difference of 5, so edit mode
				// ends; releasing at y=180 gives 20, which is a drag, so edit mode stays. Any
				// other release clears the long-press flag. Returning false lets the grid still
				// handle the event.
				if (isEditableState() && !mLongKeyEvent && touchedY - touchUpY < 10 && touchedY - touchUpY > -10) {
					setEditViewState(false);
					mGridAdapter.notifyDataSetChanged();
				} else {
					mLongKeyEvent = false;
				}
				break;
			}
			return false;
		}
	};

	AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView arg0, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// count is the number of items not on screen, so firstVisibleItem >= count means the
			// end of the list is visible.
			int count = totalItemCount - visibleItemCount;

			int total = 0;
			if (mTvInfo != null && mTvInfo.size() > 0) {
				// The total number of favorites is read from the first loaded channel.
				total = mTvInfo.get(0).getTotalCount();
			}

			// With 45 favorites and pages of 20, 45/20 = 2. mPage 1 loads page 2, mPage 2 loads
			// page 3, and at mPage 3 the test fails and paging stops.
			if (firstVisibleItem >= count && totalItemCount != 0 && total != 0 && mPage <= total / VIEW_LIST_COUNT
					&& !mLockListView) {
				// The lock is set at once, so the repeated onScroll calls that come before the
				// reply do not request the same page again.
				mLockListView = true;
				synchronized (this) {
					mPage += 1;
					mOwnerActivity.showProgress();
					getDataUpdate(mPage);
				}
			}
		}
	};

	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onClickMyFan(v);
		}
	};

	View.OnClickListener onEditClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each delete button carries its row position as an Integer tag.
			int position = (Integer) v.getTag();
			CNChannelInfo mInfo = mTvInfo.get(position);
			String liveCode = mInfo.getLiveCode();
			String channelcode = mInfo.getChannelCode();

			// Only one delete can be pending at a time. The live code is used first and the
			// channel code only when the live code is null, and the position goes out as the
			// request id so the callback knows which row to remove.
			if (!mEditModing) {
				mEditModing = true;
				if (liveCode != null) {
					m_ptCommunityPresenters.requestFavoriteDelete(position, liveCode);
				} else if (channelcode != null) {
					m_ptCommunityPresenters.requestFavoriteDelete(position, channelcode);
				}
			}
		}
	};

	private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {

		@Override
		public void onParsingComplete(Object result) {
			CNTrace.Error(">> onParsingComplete()" + result);
			if (isOwnerInvalid()) {
				return;
			}
			// The lock is released before the new page is appended, so the next scroll can ask for
			// the following page.
			mLockListView = false;
			if (result != null && result instanceof ArrayList<?>) {
				CNTrace.Error("result != null && result instanceof ArrayList");
				ArrayList<CNChannelInfo> channels = (ArrayList<CNChannelInfo>) result;
				String strAppId = CNUtilPreference.get("APP_ID", "");
				// When the stored APP_ID contains the marker string, adult channels, null entries
				// and one specific channel code are left out; otherwise the whole page is
				// appended.
				boolean isTstoreMode = !TextUtils.isEmpty(strAppId) && strAppId.contains("tstore") ? true
						: false;
				if (isTstoreMode) {
					for (CNChannelInfo item : channels) {
						if (item != null && !item.isForAdult() && !"C02721".equals(item.getChannelCode())) {
							mTvInfo.add(item);
						}
					}
				} else {
					mTvInfo.addAll(channels);
				}

				// This test comes down to "the list is not empty": a non-empty list shows the
				// grid, and an empty one shows the no-data message.
				if (mTvInfo != null && (mTvInfo == null || mTvInfo.size() >= 1)) {
					CNUtilView.show(mPullRefreshGridView);
					CNUtilView.gone(llNoData);
				} else {
					CNUtilView.gone(mPullRefreshGridView);
					CNUtilView.show(llNoData);
					try {
						tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_mychannel_msg));
					} catch (Exception e) {
						CNTrace.Debug(">>> Exception" + e.getMessage() + "Error!");
					}
				}
				mGridAdapter.notifyDataSetChanged();
			} else if (mTvInfo == null || (mTvInfo != null && mTvInfo.size() < 1)) {
				CNUtilView.gone(mPullRefreshGridView);
				CNUtilView.show(llNoData);
				try {
					tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_mychannel_msg));
				} catch (Exception e) {
					CNTrace.Debug(">>> Exception" + e.getMessage() + "Error!");
				}
			}
			// Progress is hidden for every reply that reaches this point, whether or not it held
			// data.
			mOwnerActivity.hideProgress();
		}
	};
}
