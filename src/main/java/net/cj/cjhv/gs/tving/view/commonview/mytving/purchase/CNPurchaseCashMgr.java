/*
 * Loads the user's cash purchase history page by page into a one-column grid inside an inflated
 * layout. getAddViewLayout starts the first request while the list is empty, and scrolling to the
 * end of a full page asks for the next page. CNBillPresenter answers through PresenterCallback,
 * which hands the raw text to CNJsonParser. The parser's listener appends the rows, switches
 * between the grid and the no-data message, and hides the progress bar. The shared mPage,
 * mLockListView and mIsReplied fields keep to one request in flight and let a failed page be asked
 * for again.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving.purchase;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNUserBuyCashInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNBillPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingListAdapter;

public class CNPurchaseCashMgr<m_selectedListener> {
    /**
     * Page size sent with every request. A row total that is a multiple of it is taken to mean
     * more pages may follow.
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
    private ArrayList<CNUserBuyCashInfo> mUserBuyCashInfo = null;
    private GridView gvPurchaseGridView;
    private LinearLayout llNoData;
    private TextView tvNoData;
    /***************************************************************************
     * Implements OnScrollListener for paging
     ***************************************************************************/
    private int mPage;
    /**
     * True while a page request is outstanding. It is set before the request goes out and cleared
     * only in the parser listener, so repeated onScroll calls at the bottom send no duplicate
     * requests.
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
            // Rows above the visible window when the grid is scrolled to its end. firstVisibleItem
            // reaching this means the last row is on screen.
            int count = totalItemCount - visibleItemCount;

            // Example: 40 rows loaded, 8 visible and first visible 32 gives 32 >= 32 and 40 % 20
            // == 0, so the next page is requested. With 37 rows the last page was short, so no
            // request is made.
            if (firstVisibleItem >= count && totalItemCount != 0 && (totalItemCount % VIEW_LIST_COUNT) == 0) {

                if (mLockListView == false) {
                    mLockListView = true;
                    synchronized (this) {
                        // mPage is advanced before the request, so the number sent is the next
                        // unread page. The listener steps it back if that page fails.
                        ++mPage;
                        getDataUpdate(mPage);
                    }
                }
            }
        }
    };
    /***************************************************************************
     * Event receivers for data object
     ***************************************************************************/
    private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object result) {
            CNTrace.Error(">> onParsingComplete()");
            // Unlocked before checking the result, so a failed response lets a later scroll retry
            // the same page; a later page that came back empty is the last one and keeps paging
            // locked.
            mLockListView = false;

            if (result != null && result instanceof ArrayList<?>) {
                ArrayList<CNUserBuyCashInfo> userBuys = (ArrayList<CNUserBuyCashInfo>) result;
                // Rows are appended so that earlier pages stay, and notifyDataSetChanged below
                // tells the grid to redraw.
                mUserBuyCashInfo.addAll(userBuys);

                if (mUserBuyCashInfo.size() < 1) {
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
            } else if (mUserBuyCashInfo == null || mUserBuyCashInfo.size() < 1) {
                CNUtilView.gone(gvPurchaseGridView);
                CNUtilView.show(llNoData);
                if (tvNoData != null && mContext != null) {
                    tvNoData.setText(mContext.getResources().getString(R.string.nolist_purchase_msg));
                }
            }
            // Page 1 is never stepped back, so a failed first load is asked for again with page 1
            // on the next getAddViewLayout. Example: page 3 fails with an empty reply, so
            // mIsReplied is false, paging unlocks and mPage returns to 2. The next bottom scroll
            // then asks for page 3 again.
            if (!(result instanceof ArrayList<?>) && mPage > 1) {
                mLockListView = mIsReplied;
                --mPage;
            }
            mActivity.hideProgressBar();
        }
    };

    /**
     * activity must be a CNPurchaseActivity for the cast, which the progress bar calls need. Views
     * and the presenter are built at once, but nothing is requested until getAddViewLayout.
     */
    public CNPurchaseCashMgr(Activity activity, ViewGroup parent, Object objAdapter) {
        mActivity = (CNPurchaseActivity) activity;
        mContext = activity;
        mParent = parent;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        initResources();
    }

    private void initResources() {
        mMyTvingView = mInflater.inflate(R.layout.layout_mypurchase_cash, mParent, false);
        m_ptPresenters = new CNBillPresenter(mContext.getApplicationContext(), new PresenterCallback());

        mUserBuyCashInfo = new ArrayList<CNUserBuyCashInfo>();

        gvPurchaseGridView = (GridView) mMyTvingView.findViewById(R.id.gv_purchase);
        llNoData = (LinearLayout) mMyTvingView.findViewById(R.id.ll_no_data);
        tvNoData = (TextView) mMyTvingView.findViewById(R.id.tv_no_data);

        mMyAdapter = new CNMyTvingListAdapter(mContext, 52, mUserBuyCashInfo, null, null, false);
        gvPurchaseGridView.setAdapter(mMyAdapter);
        gvPurchaseGridView.setCacheColorHint(0);
        gvPurchaseGridView.setNumColumns(1);
        gvPurchaseGridView.setOnScrollListener(onScrollItem);

        mLockListView = false;
        mPage = 1;
    }

    /**
     * Locks paging before sending; only the parser listener unlocks it.
     */
    private void getDataUpdate(int nPage) {
        mLockListView = true;
        mActivity.showProgressBar();
        m_ptPresenters.requestInquiryCash("", "", nPage, VIEW_LIST_COUNT);
    }

    private class PresenterCallback implements IProcessable<String> {
        @Override
        public void process(int requestId, String responseData) {
            // Recorded before parsing starts, because the parser listener reads it to decide
            // whether a failed page keeps paging locked.
            mIsReplied = responseData != null && responseData.length() > 0;
            CNJsonParser jsonParser = new CNJsonParser();
            jsonParser.refineUserBuyCashListAsync(responseData, m_parserListener);
        }
    }

    /**
     * Recycles the inflated views, clears the rows and drops the context. Once this has run,
     * mMyTvingView is null, so getAddViewLayout returns null.
     */
    public void destroy() {

        if (mMyTvingView != null) {
            CNUtility.recursiveRecycle(mMyTvingView);
            mMyTvingView = null;
        }

        if (mUserBuyCashInfo != null) {
            mUserBuyCashInfo.clear();
        }
        mContext = null;
    }


    public View getAddViewLayout() {

        // An empty list means nothing has loaded yet or page 1 failed, so showing the page
        // requests mPage. Once rows exist, coming back to the page reuses them with no reload.
        if (mUserBuyCashInfo == null || (mUserBuyCashInfo != null && mUserBuyCashInfo.size() == 0)) {
            mActivity.showProgressBar();
            getDataUpdate(mPage);
        }
        return mMyTvingView;
    }
}
