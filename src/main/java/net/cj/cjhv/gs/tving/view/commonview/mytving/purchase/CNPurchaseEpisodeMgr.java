/*
 * Loads the user's purchased episodes page by page into a one-column grid, and can open a clicked
 * purchase in the player. getAddViewLayout starts the first request while the list is empty, and a
 * scroll to the end of a full page asks for the next page. CNBillPresenter answers through
 * PresenterCallback, which passes the raw text to CNJsonParser. The parser's listener restores the
 * page state on failure, appends rows, switches between the grid and the no-data message, and
 * hides the progress bar. The shared mPage, mLockListView and mIsReplied fields keep to one
 * request in flight and let a failed page be retried.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNUserBuyInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNBillPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingListAdapter;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNPurchaseEpisodeMgr<m_selectedListener> {
    /**
     * Page size sent with each request. A row total that is a multiple of it means another page
     * may exist.
     */
    public static final int VIEW_LIST_COUNT = 20;
    // Common
    private CNPurchaseActivity mActivity;
    private Context mContext;
    private ViewGroup mParent;
    private LayoutInflater mInflater;
    private CNMyTvingListAdapter mMyAdapter = null;
    private View mMyTvingView;
    private CNBillPresenter m_ptPresenters = null;
    private ArrayList<CNUserBuyInfo> mUserBuyInfo = null;
    private GridView gvPurchaseGridView;
    private LinearLayout llNoData;
    private TextView tvNoData;
    /***************************************************************************
     * Implements OnScrollListener for paging
     ***************************************************************************/
    private int mPage;
    /**
     * True from the moment a page is requested until the parser listener runs. This stops repeated
     * onScroll calls at the bottom from sending the same request twice.
     */
    private boolean mLockListView;
    // Whether the last page request got a reply body; a failed request gives null or "".
    private boolean mIsReplied;
    AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Rows above the visible window when the grid sits at its end. firstVisibleItem
            // reaching this means the last row is showing.
            int count = totalItemCount - visibleItemCount;

            // Example: 20 rows loaded, 6 visible and first visible 14 gives 14 >= 14 and 20 % 20
            // == 0, so page 2 is requested. With 13 rows the only page was short, so no request is
            // made.
            if (firstVisibleItem >= count && totalItemCount != 0 && (totalItemCount % VIEW_LIST_COUNT) == 0) {

                if (mLockListView == false) {
                    mLockListView = true;
                    synchronized (this) {
                        // The page number is raised before sending, so the request names the next
                        // unread page. The listener lowers it again if that page fails.
                        ++mPage;
                        getDataUpdate(mPage);
                    }
                }
            }
        }
    };
    /**
     * Each row view carries its CNUserBuyInfo as a tag under the R.id.iv_thumbnail key. The click
     * reads that tag back and opens CNPlayerActivity with the item's orgcmsitemid as the content
     * code.
     */
    AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {

            CNUserBuyInfo mInfo = (CNUserBuyInfo) convertView.getTag(R.id.iv_thumbnail);

            // mContext holds the constructing Activity, so this cast works until destroy sets it
            // to null.
            Intent theIntent = new Intent((Activity) mContext, CNPlayerActivity.class);
            theIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 1);
            theIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", mInfo.getOrgcmsitemid());
            ((Activity) mContext).startActivityForResult(theIntent, 201);
        }
    };
    /***************************************************************************
     * Event receivers for data object
     ***************************************************************************/
    private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object result) {
            CNTrace.Error(">> onParsingComplete()");
            // Unlocked first, so a failed result lets a later scroll retry the same page; a later
            // page that came back empty is the last one and keeps paging locked.
            mLockListView = false;
            // Only non-list results reach this, and page 1 is never stepped back, so a failed
            // first load is retried on the next getAddViewLayout. Example: page 2 fails but a
            // reply body came back, so mIsReplied is true, paging stays locked and mPage returns
            // to 1.
            if (!(result instanceof ArrayList<?>) && mPage > 1) {
                mLockListView = mIsReplied;
                --mPage;
            }

            if (result != null && result instanceof ArrayList<?>) {
                ArrayList<CNUserBuyInfo> userBuys = (ArrayList<CNUserBuyInfo>) result;
                // Appending keeps earlier pages, and notifyDataSetChanged below makes the grid
                // redraw with the new rows.
                mUserBuyInfo.addAll(userBuys);

                if (mUserBuyInfo.size() < 1) {
                    CNUtilView.gone(gvPurchaseGridView);
                    CNUtilView.show(llNoData);
                    if (tvNoData != null && mContext != null) {
                        tvNoData.setText(mContext.getResources().getString(R.string.nolist_purchase_msg));
                    }
                } else {

                    CNUtilView.gone(llNoData);
                    CNUtilView.show(gvPurchaseGridView);
                }
                mMyAdapter.notifyDataSetChanged();
            } else if (mUserBuyInfo == null || (mUserBuyInfo != null && mUserBuyInfo.size() < 1)) {
                CNUtilView.gone(gvPurchaseGridView);
                CNUtilView.show(llNoData);
                if (tvNoData != null && mContext != null) {
                    tvNoData.setText(mContext.getResources().getString(R.string.nolist_purchase_msg));
                }
            }
            mActivity.hideProgressBar();
        }
    };

    /**
     * activity must be a CNPurchaseActivity, because the cast is needed for the progress bar
     * calls. Views and the presenter are made here, but nothing is requested until
     * getAddViewLayout.
     */
    public CNPurchaseEpisodeMgr(Activity activity, ViewGroup parent, Object objAdapter) {
        mActivity = (CNPurchaseActivity) activity;
        mContext = activity;
        mParent = parent;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initResources();
    }

    private void initResources() {
        mMyTvingView = mInflater.inflate(R.layout.layout_mypurchase_episode, mParent, false);
        m_ptPresenters = new CNBillPresenter(mContext.getApplicationContext(), new PresenterCallback());

        mUserBuyInfo = new ArrayList<CNUserBuyInfo>();

        gvPurchaseGridView = (GridView) mMyTvingView.findViewById(R.id.gv_purchase);
        llNoData = (LinearLayout) mMyTvingView.findViewById(R.id.ll_no_data);
        tvNoData = (TextView) mMyTvingView.findViewById(R.id.tv_no_data);

        mMyAdapter = new CNMyTvingListAdapter(mContext, 50, mUserBuyInfo, null, null, false);
        gvPurchaseGridView.setAdapter(mMyAdapter);
        gvPurchaseGridView.setCacheColorHint(0);
        gvPurchaseGridView.setNumColumns(1);
        gvPurchaseGridView.setOnScrollListener(onScrollItem);

        mLockListView = false;
        mPage = 1;
    }

    /**
     * Locks paging before the request goes out; only the parser listener unlocks it.
     */
    private void getDataUpdate(int nPage) {
        mLockListView = true;
        mActivity.showProgressBar();
        m_ptPresenters.requestInquiryProductEpisode("", "", nPage, VIEW_LIST_COUNT);
    }

    private class PresenterCallback implements IProcessable<String> {
        @Override
        public void process(int requestId, String responseData) {
            // Set before parsing, since the parser listener uses it to decide whether a failed
            // later page keeps paging locked.
            mIsReplied = responseData != null && responseData.length() > 0;
            CNJsonParser jsonParser = new CNJsonParser();
            jsonParser.refineUserBuyInfoListAsync(responseData, m_parserListener);
        }
    }

    /**
     * Recycles the inflated views, clears the rows and drops the context. Once this has run,
     * getAddViewLayout returns null because mMyTvingView is null.
     */
    public void destroy() {

        if (mMyTvingView != null) {
            CNUtility.recursiveRecycle(mMyTvingView);
            mMyTvingView = null;
        }

        if (mUserBuyInfo != null) {
            mUserBuyInfo.clear();
        }
        mContext = null;
    }


    public View getAddViewLayout() {

        // An empty list means no page has loaded yet or page 1 failed, so showing the page
        // requests mPage. When rows exist, the view is returned as it is with no new request.
        if (mUserBuyInfo == null || (mUserBuyInfo != null && mUserBuyInfo.size() == 0)) {
            mActivity.showProgressBar();
            getDataUpdate(mPage);
        }
        return mMyTvingView;
    }
}
