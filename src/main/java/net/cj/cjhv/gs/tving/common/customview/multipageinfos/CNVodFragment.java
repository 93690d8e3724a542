/*
 * Shows a pull-to-refresh list or grid of VOD episodes, movies or related clips, chosen by a
 * content type read from the fragment arguments. refreshList resets the page counter and sends
 * request id 900, while requestMoreList sends 901; request dispatches on the content type to a
 * presenter call that first increments the page. The presenter's response string is parsed
 * asynchronously by CNJsonParser, and onParsingComplete clears the adapter for 900, appends the
 * parsed items and takes the more-pages flag from the first item. A row click turns the content
 * type into a playback type and code and calls move2PlayerActivity. The layout type must be set
 * before the view is created, because the layout id, the pull-to-refresh view id and the header
 * offset all read it.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNRefreshableListFragment;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshAdapterViewBase;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

/**
 * VOD 프래그먼트
 */
public class CNVodFragment extends CNRefreshableListFragment<AbsListView, CNVodInfo> {

    /**
     * Created on the first presenter callback and reused for every later response.
     */
    private CNJsonParser m_jsonParser;

    /**
     * Defaults to a list; the same value picks the layout, the pull-to-refresh view id, the header
     * offset in the click handler and the clip adapter's type.
     */
    private CNBaseAdapter.Type m_listLayoutType = CNBaseAdapter.Type.LIST;

    /** 다시보기 관련 리스트 타입 (VOD/무료시청/영화/관련클립) */
    private int m_nContentType;

    /** 프로그램 코드 */
    private String m_strProgramCode;

    /** 리스트 페이지 */
    private int m_nListPage;

    /** 리스트 아이템 클릭 리스너 */
    private AdapterView.OnItemClickListener m_itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int nPos, long id) {
            CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);
            // 헤더 개수만큼 위치 이동
            int nListPos = (m_listLayoutType == CNBaseAdapter.Type.LIST) ? nPos - 1 : nPos;
            CNVodInfo selectedContent = m_adapter.getItem(nListPos);

            int nContentType = m_nContentType;
            String strCode = selectedContent.getEpisodeCode();

            /** 콘텐트 타입을 재생 타입으로 변환 */
            if (nContentType == 0) {
                nContentType = 1;
            } else if (nContentType == 3) {
                nContentType = 3;
                strCode = selectedContent.getClipCode(); // 클립은 클립코드로 변경
            }
            move2PlayerActivity(nContentType, strCode);
        }

    };

    /**
     * 다시보기 관련 리스트 타입(VOD/무료시청/영화/관련클립)을 설정한다.
     * 
     * @param nType 0, 1: VOD, 2: 영화, 3: 관련클립
     */
    public void setContentType(int nType) {
        m_nContentType = nType;
    }

    public void setListLayoutType(CNBaseAdapter.Type listLayoutType) {
        m_listLayoutType = listLayoutType;
    }

    /**
     * 프로그램 코드를 설정한다.
     */
    public void setProgramCode(String strProgramCode) {
        m_strProgramCode = strProgramCode;
    }

    /**
     * VOD 정보 리스트 전용 프래그먼트를 생성한다.
     */
    public static final CNVodFragment newInstance(Context context, int nContentType) {
        CNVodFragment fragment = new CNVodFragment();

        // The title and content type are stored in the arguments because onCreate reads them back
        // from there.
        Bundle args = new Bundle(2);

        String strTitle = context.getString(R.string.free_clip);
        args.putString("PARAM_TITLE", context.getString(R.string.free_clip));
        args.putInt("PARAM_CONTENT_TYPE", nContentType);

        fragment.setArguments(args);
        fragment.setTitle(strTitle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();

        String strTitle = args.getString("PARAM_TITLE");
        setTitle(strTitle);
        // This replaces any value set earlier through setContentType, since the arguments win once
        // onCreate runs.
        m_nContentType = args.getInt("PARAM_CONTENT_TYPE");

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vRoot = super.onCreateView(inflater, container, savedInstanceState);
        PullToRefreshAdapterViewBase<?> ptrView = (PullToRefreshAdapterViewBase<?>) vRoot
                .findViewById(getPull2RefreshViewId());
        // The listener goes on the wrapper found by getPull2RefreshViewId, so that id must match a
        // view in the layout that getLayoutId chose.
        ptrView.setOnItemClickListener(m_itemClickListener);
        return vRoot;
    }

    @Override
    protected int getLayoutId() {
        // Read only when the view is built, so a setListLayoutType call made after that does not
        // change the layout.
        return (m_listLayoutType == CNBaseAdapter.Type.LIST) ? R.layout.layout_channel_list_fragment_4_mini
                : R.layout.layout_channel_grid_fragment_4_mini;
    }

    @Override
    protected int getPull2RefreshViewId() {
        return (m_listLayoutType == CNBaseAdapter.Type.LIST) ? R.id.listview : R.id.grid_view;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected CNBaseAdapter<CNVodInfo> getListAdapter() {
        CNBaseAdapter adapter = null;
        Context context = getActivity().getApplicationContext();

        // A content type outside 0 to 3 leaves the adapter null.
        switch (m_nContentType) {
        case 0:
        case 1:
            adapter = new CNVodListAdapter(context);
            break;

        case 2:
            adapter = new CNMovieListAdapter(context);
            break;

        case 3:
            // Only the clip adapter gets the activity instead of the application context, and only
            // it is told the list or grid layout type.
            adapter = new CNClipListAdapter(getActivity());
            adapter.setType(m_listLayoutType);
            break;
        }

        return adapter;
    }

    @Override
    public void refreshList() {
        // Resetting to 0 makes the pre-increment in the request methods ask for page 1; id 900
        // marks a fresh load that clears the adapter when the results arrive.
        m_nListPage = 0;
        request(900);
    }

    @Override
    protected void requestMoreList() {
        // The page counter is kept, so this asks for the next page, and id 901 makes the results
        // append to the current items.
        request(901);
    }

    /**
     * 컨텐트 정보를 요청한다.
     */
    private void request(int nReqType) {
        switch (m_nContentType) {
        case 0:
        case 1:
            requestAllVodList(nReqType);
            break;

        case 2:
            requestRecentMovieList(nReqType);
            break;

        case 3:
            requestRelatedClipList(nReqType);
            break;
        }
    }

    /**
     * <code>프로그램 코드</code>에 따른 모든 VOD 에피소드 목록을 요청한다.
     */
    private void requestAllVodList(int nReqType) {
        CNTrace.Debug(">> requestAllVodList() program code : " + m_strProgramCode + ", page : " + m_nListPage + "" + 1);
        // Without a program code nothing is requested, and the page counter does not advance.
        if (m_strProgramCode != null) {
            m_cmsPresenter.requestEpisodeList(nReqType, m_strProgramCode, ++m_nListPage, "");
        }
    }

    /**
     * 최신 영화 목록을 요청한다.
     */
    private void requestRecentMovieList(int nReqType) {
        CNTrace.Debug(">> requestRecentMovieList()");
        m_cmsPresenter.requestMovieNewBest(nReqType, ++m_nListPage, "", "");
    }

    /**
     * 프로그램 코드에 따른 관련 클립 목록을 요청한다.
     */
    private void requestRelatedClipList(int nReqType) {
        CNTrace.Debug(">> requestRelatedClipList()");
        m_cmsPresenter.requestClipListProgramRelated(nReqType, ++m_nListPage, m_strProgramCode);
    }

    @Override
    protected void onPresenterCallback(int nReqId, String strResponse) {
        if (m_jsonParser == null) {
            m_jsonParser = new CNJsonParser();
        }

        // A null response starts no parsing, so the list stays as it was.
        if (strResponse != null) {
            CNJsonParser.CNParserListener parserListener = createDefaultParserListener(nReqId);
            switch (m_nContentType) {
            case 0:
            case 1:
                m_jsonParser.refineVodInfoListAsync(strResponse, parserListener);
                break;

            case 2:
                m_jsonParser.refineMovieInfoListAsync(strResponse, parserListener);
                break;

            case 3:
                m_jsonParser.refineClipInfoListAsync(strResponse, parserListener);
                break;
            }
        }
    }

    @Override
    protected void onParsingComplete(int nReqId, Object result) {
        CNTrace.Debug(">> onParsingComplete() req id : " + nReqId);
        // A result is dropped while m_nowRequesting is set or when it is not a list.
        if (result != null && result instanceof ArrayList<?> && !m_nowRequesting) {
            // 첫번째 요청은 화면을 새로 구성한다.
            if (nReqId == 900) {
                m_adapter.clear();
            }

            @SuppressWarnings("unchecked")
            ArrayList<CNVodInfo> contentList = (ArrayList<CNVodInfo>) result;
            if (contentList.size() > 0) {
                // The flag comes from the first item only; an empty result never calls
                // setHasMoreList and leaves the previous flag in place.
                boolean hasMoreList = contentList.get(0).hasMoreList();
                setHasMoreList(hasMoreList);

                for (CNVodInfo info : contentList) {
                    m_adapter.addItem(info);
                }
            }
            // This also runs for an empty result, so an empty refresh still shows the cleared
            // list.
            m_adapter.notifyDataSetChanged();
        }
    }

}
