/*
 * Shows a pull-to-refresh list of recently watched content in the full player, loaded in pages of
 * PAGE_SIZE rows. Tapping a row sends a play request to the owner, and the login button in the
 * empty view asks the owner to log in. refreshList starts over with request id 900, and
 * requestMoreList asks for the next page with id 901. Both pick the presenter request from
 * m_nCurSelectedCategory. The response is parsed asynchronously, and onParsingComplete replaces or
 * appends rows and decides whether more pages remain. m_nListPage is shared by all requests and
 * goes up by one before each, so refreshList must reset it before the first page is requested.
 */
package net.cj.cjhv.gs.tving.view.player.full;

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
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilTime;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNFullPlayerWatchedVodFragment extends CNRefreshableListFragment<ListView, CNLastViewContentInfo> 
{
    private static final int CATEGORY_ALL = 0;
    private static final int CATEGORY_VOD = 1;
    private static final int CATEGORY_MOVIE = 2;

    /**
     * Rows asked for per request: the first request of a refresh asks for page 1, the next request
     * for more rows asks for page 2, and so on.
     */
    private static final int PAGE_SIZE = 18;
    private ListView m_listView;
    /**
     * Decides which of the three refresh methods runs, and so which type code (100, 1 or 2) the
     * presenter receives.
     */
    private int m_nCurSelectedCategory = CATEGORY_ALL;
    /**
     * Page number of the last request sent; refreshList sets it to 0 and each request
     * pre-increments it, so page numbering starts at 1.
     */
    private int m_nListPage;

    private AdapterView.OnItemClickListener m_itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id)
        {
            CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);
            
            int nHeaderViewsCount = m_listView.getHeaderViewsCount(); 

            CNTrace.Debug(">++ nHeaderViewsCount : " + nHeaderViewsCount);
            
            // ListView positions count header rows, so the header count is subtracted to get the
            // adapter index; with one header, position 3 maps to item 2, and taps on a header give
            // a negative index and are ignored.
            int nIndex = nPos - nHeaderViewsCount;
            if (nIndex < 0) {
                return;
            }

            CNLastViewContentInfo selectedContent = m_adapter.getItem(nIndex);
            String strContentType = selectedContent.getContentType();

            CNTrace.Debug("++ strContentType : " + strContentType);

            // Only "vod" (1) and "movie" (2) are mapped; any other content type is sent to the
            // owner as -1.
            int nContentType = -1;
            if( "vod".equals(strContentType) ) {
                nContentType = 1;
            }else if( "movie".equals(strContentType) ){
                nContentType = 2;
            }

            CNPlayerActivity.PlayParams params = new CNPlayerActivity.PlayParams();
            params.contentType = nContentType;
            params.contentCode = selectedContent.getContentCode();
            params.refreshTargetTabsOfFullView = new boolean[] { true, true, false };
            // The player is not started here; the content is handed to the owning activity with
            // message code 1200.
            sendMessage2Owner(1200, params);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        CNTrace.Debug(">> onCreateView()");
        View vRoot = super.onCreateView(inflater, container, savedInstanceState);

        PullToRefreshListView ptrListView = (PullToRefreshListView) vRoot.findViewById(R.id.lv_vods);
        ptrListView.getRefreshableView().setSelector(android.R.color.transparent);
        m_listView = ptrListView.getRefreshableView();
        m_listView.setOnItemClickListener(m_itemClickListener);

        // The empty view is inflated without a parent; its login button forwards message 1100 to
        // the owner.
        View emptyViewWithLogin = inflater.inflate(R.layout.layout_list_empty_view_with_login, null);
        emptyViewWithLogin.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                CNTrace.Debug("-- login button clicked!");
                sendMessage2Owner(1100, null);
            }
        });
        setEmptyView(emptyViewWithLogin);

        // When logged out, the empty view asks the user to log in and shows the button; when
        // logged in, the text and button are set later by refreshAllList on a 900 request.
        if (CNLoginProcessor.isLogin() == false) {
            setEmptyMessage(getActivity().getApplicationContext().getString(R.string.dialog_description_login));
            emptyViewWithLogin.findViewById(R.id.btn_login).setVisibility(View.VISIBLE);
        }

        setContentView4AvoidMemoryLeak(vRoot);

        Resources resources = getActivity().getApplicationContext().getResources();
        // Changes only how the pull-to-refresh indicator looks: its drag and refreshing drawables
        // and a grey refreshing text color.
        ILoadingLayout loadingLayout = m_pull2Refresh.getLoadingLayoutProxy();
        loadingLayout.setLoadingDrawable(resources.getDrawable(R.drawable.full_refresh_ani_drag_icon));
        loadingLayout.setRefreshingDrawable(resources.getDrawable(R.drawable.full_refresh_ani_finger_icon));
        loadingLayout.setRefreshingTextColor(Color.rgb(80, 80, 80));
        
        return vRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_used_vod_fragment;
    }

    @Override
    protected int getPull2RefreshViewId() {
        return R.id.lv_vods;
    }

    @Override
    protected CNBaseAdapter<CNLastViewContentInfo> getListAdapter() {
        return new CNWatchedVodListAdapter(getActivity().getApplicationContext());
    }
    
    @Override
    protected AbsListView.RecyclerListener getRecyclerListener() {
        return new CNWatchedVodListAdapter.Recycler();
    }
    
    @Override
    protected void onPresenterCallback(int nReqId, String strResponse)
    {
        CNTrace.Debug(">> process()");
        // A response that arrives after the fragment is detached is dropped before parsing; the
        // parser listener is built with the same request id, so the parsed result can still be
        // told apart as a fresh load (900) or a next page (901).
        if (isAdded() == false) {
            return;
        }
        CNJsonParser jsonParser = new CNJsonParser();
        jsonParser.refineMyLastContentListAsync(strResponse, createDefaultParserListener(nReqId));
    }

    @Override
    protected void onParsingComplete(int nReqId, Object result)
    {
        CNTrace.Debug(">> onParsingComplete()");

        if (isAdded() == false) {
            return;
        }
        
        // Results that are not a list leave the adapter and the more-pages flag unchanged.
        if( result != null && result instanceof ArrayList<?>) {
            CNTrace.Debug("result != null && result instanceof ArrayList");
            
            @SuppressWarnings("unchecked")
            ArrayList<CNLastViewContentInfo> contents = (ArrayList<CNLastViewContentInfo>) result;

            // A fresh load (900) replaces the rows; any other id appends them after the rows
            // already shown.
            if (nReqId == 900) {
                m_adapter.clear();
            }

            for (CNLastViewContentInfo contentInfo : contents) {
                m_adapter.addItem(contentInfo);
            }

            // The total comes from the first item of this page; with a total of 40, pages of 18
            // and 18 leave 36 < 40, so more remain, and a third page of 4 reaches 40, which stops
            // paging; an empty page also leaves the flag false.
            boolean hasMoreList = false;
            if (contents.size() > 0) {
                if (m_adapter.getCount() < contents.get(0).getTotalListCount()) {
                    hasMoreList = true;
                }
                else {
                    hasMoreList = false;
                }
            }

            setHasMoreList(hasMoreList);

            m_adapter.notifyDataSetChanged();
        }
    }

    private void refreshAllList(int nReqType)
    {
        CNTrace.Debug(">> refreshAllList()");

        // Only a fresh load refreshes the empty view, switching between the no-info text with the
        // button hidden and the login prompt with the button shown, based on the current login
        // state.
        if (nReqType == 900 && m_listView != null) {

            View emptyViewWithLogin = m_listView.getEmptyView();
            if (emptyViewWithLogin != null)
            {
                if (CNLoginProcessor.isLogin()) {
                    setEmptyMessage(getActivity().getApplicationContext().getString(R.string.no_info));
                    emptyViewWithLogin.findViewById(R.id.btn_login).setVisibility(View.GONE);
                }
                else {
                    setEmptyMessage(getActivity().getApplicationContext().getString(R.string.dialog_description_login));
                    emptyViewWithLogin.findViewById(R.id.btn_login).setVisibility(View.VISIBLE);
                }
            }
        }
        // Requests type code 100 from the start date CNUtilTime.getDate(-90), with the page number
        // pre-incremented.
        m_cmsPresenter.requestContinuesWatchLastContentList(
                nReqType,
                100,
                CNUtilTime.getDate(-90),
                ++m_nListPage,
                PAGE_SIZE);
    }

    /**
     * Same request with type code 1; it does not update the empty view.
     */
    private void refreshVodList(int nReqType)
    {
        CNTrace.Debug(">> refreshVodList()");
        m_cmsPresenter.requestContinuesWatchLastContentList(
                nReqType,
                1,
                CNUtilTime.getDate(-90),
                ++m_nListPage,
                PAGE_SIZE);
    }

    /**
     * Same request with type code 2; it does not update the empty view.
     */
    private void refreshMovieList(int nReqType)
    {
        CNTrace.Debug(">> refreshMovieList()");
        m_cmsPresenter.requestContinuesWatchLastContentList(
                nReqType,
                2,
                CNUtilTime.getDate(-90),
                ++m_nListPage,
                PAGE_SIZE);
    }

    @Override
    public void refreshList()
    {
        // Resetting to 0 makes the pre-increment in the refresh methods request page 1.
        m_nListPage = 0;

        switch (m_nCurSelectedCategory) {
            case CATEGORY_ALL:
                refreshAllList(900);
                break;
            case CATEGORY_VOD:
                refreshVodList(900);
                break;
            case CATEGORY_MOVIE:
                refreshMovieList(900);
                break;
        }
    }

    @Override
    protected void requestMoreList()
    {
        // The page counter is not reset here, so the next page is requested, and id 901 makes the
        // result append.
        switch (m_nCurSelectedCategory) {
            case CATEGORY_ALL:
                refreshAllList(901);
                break;
            case CATEGORY_VOD:
                refreshVodList(901);
                break;
            case CATEGORY_MOVIE:
                refreshMovieList(901);
                break;
        }
    }

}
