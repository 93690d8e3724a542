/*
 * Shows the VOD items of one ticket package as a paged, pull-to-refresh list and opens the player
 * for a tapped item. loadPage sends each request through a reused ApiRequest3. Its response goes
 * to loadCallback, which parses it, and then to dataCallback, which appends the items, toggles the
 * empty view and clears the loading flag. Scrolling to the bottom asks for the next page while no
 * load runs, and a pull-to-refresh restarts from page 1. A generation counter drops the response
 * of a request that a refresh abandoned.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshBase;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshListView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.ApiRequest3;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNMyTvingMyVODTicketContentsActivity extends CNActivity
{
    private PullToRefreshListView refreshList;
    private ListView listView;
    private LinearLayout emptyView;

    /**
     * 1-based number of the newest requested page. The scroll listener increments it and a refresh
     * resets it to 1; dataCallback reads it to tell an empty package from an exhausted list.
     */
    private int page;
    private long packageAttr; // 상품 속성
    private String packageName; // 상품 이름
    /**
     * True from loadPage until dataCallback finishes. It blocks further scroll loads and tells a
     * refresh that a response is still outstanding.
     */
    private boolean loading;
    private TicketAdapter adapter;
    private ProgressBar progressBar;
    /**
     * Reused across pages and set to null only when a refresh abandons an outstanding request, so
     * that loadPage builds a new one bound to the new generation.
     */
    private ApiRequest3 loader;
    /**
     * Raised when a refresh abandons a request. Each loader's callback keeps the value it saw when
     * it was built and forwards results only while the two still match.
     */
    private int requestGeneration;
    private final int pageSize=20;
    /**
     * Stays null until the first non-empty page arrives, then accumulates every loaded page in
     * order.
     */
    private ArrayList<CNVodInfo> items ;
    private CNJsonParser.CNParserListener dataCallback;
    private CNJsonParser dataSource;
    /**
     * Parses the raw response and hands the result, which may be null, to dataCallback. The parser
     * is created on first use and reused afterwards.
     */
    private ResultCallback<String> loadCallback = new ResultCallback<String>(){
        @Override
        public void onResult(int resultCode, String xml) {
            if(dataSource == null) {
                dataSource = new CNJsonParser();
            }
            Object o = dataSource.parseVodList(xml);
            dataCallback.onParsingComplete(o);
        }
    };
    private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // The task only posts the reset to the UI thread, so list state is changed on the main
            // thread.
            new TicketLoadTask().execute();
        }
    };

    class TicketLoadTask extends AsyncTask<Void, Void, String[]> {

        protected String[] doInBackground(Void... arg0) {

            // Reset the list and reload from the first page on the UI thread
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    page = 1;
                    // With a load outstanding, raising the counter makes that load's callback drop
                    // its response, and clearing loader makes loadPage build a request under the
                    // new generation. Without this, an old page could be appended to the freshly
                    // reset list.
                    if (loading) {
                        requestGeneration++;
                        loader = null;
                    }
                    if (items != null) items.clear();
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    loadPage(page);
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            completeRefresh(result);
        }

        protected void completeRefresh(String[] result) {
            // Ends the pull indicator once the reset is posted, not when the new page arrives;
            // progressBar covers that load.
            refreshList.onRefreshComplete();

            super.onPostExecute(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Order matters. initViews creates the views and adapter that bindListeners and loadPage
        // use, and readIntent must run before setupActionBar, which shows packageName as the
        // title.
        initViews();
        bindListeners();
        readIntent();
        setupActionBar();

        page = 1;
        loadPage(page);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(packageName);
    }

    @Override
    protected void initViews() {

        refreshList = (PullToRefreshListView)findViewById(R.id.pullto_refresh_listview);
        listView = refreshList.getRefreshableView();
        // items is still null here. dataCallback creates the list and passes it to the adapter
        // with the first non-empty page.
        adapter = new TicketAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
        listView.setDivider(null);
        listView.setOnItemClickListener(itemClickListener);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    protected void bindListeners() {
        refreshList.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void readIntent() {
        Intent i = getIntent();
        if(i != null){
            // A missing extra leaves packageAttr at -1 and packageName null, and both are used as
            // they are.
            packageAttr = i.getLongExtra("INTENT_KEY_PACKAGE_ATTR", -1);
            packageName = i.getStringExtra("INTENT_KEY_PACKAGE_NAME");
        }
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) { }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            Logger.log(">> onScroll()");
            boolean isMore = false;

            if(items != null && items.size() > 0) {
                // Whether more pages exist is read from the last loaded item, of the newest page.
                isMore = (items.get(items.size() - 1)).hasMoreList();
            }
            // Loads the next page when the last row is visible. For example, with 20 items,
            // firstVisibleItem 12 and visibleItemCount 8 sum to 20 == totalItemCount, so page goes
            // from 1 to 2. The loading check keeps repeated onScroll calls from requesting it
            // again before it arrives.
            if (firstVisibleItem+visibleItemCount == totalItemCount && isMore) {
                if (adapter != null && adapter.getCount() > 0 && !loading) {
                    page = page + 1;
                    loadPage(page);
                }
            }
        }
    };

    private void loadPage(int page){
        if(loader == null) {
            // Captures the generation current when this loader is built. A later refresh raises
            // requestGeneration, and the check below then discards this loader's results.
            final int generation = requestGeneration;
            loader = new ApiRequest3(this, new ResultCallback<String>() {
                @Override
                public void onResult(int resultCode, String xml) {
                    if (generation == requestGeneration) loadCallback.onResult(resultCode, xml);
                }
            });
        }
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        loader.requestTicketContents(0, packageAttr, page, pageSize);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            if(v != null){
                Object o = v.getTag();
                if(o != null && o instanceof TicketAdapter.TicketViewHolder) {
                    // The row index comes from the view holder rather than the click position and
                    // is bounds-checked against items.
                    int pos = ((TicketAdapter.TicketViewHolder) o).position;
                    if (items != null && items.size() > (pos)) {
                        CNVodInfo ticketItem = items.get(pos);
                        // The movie code is preferred, and a null or empty one falls back to the
                        // content code. The chosen code also determines the media type passed to
                        // the player.
                        String contentId = ticketItem.getMovieCode();
                        if (TextUtils.isEmpty(contentId)) {
                            contentId = ticketItem.getContentCode();
                        }
                        int mediaCode = CNBaseContentInfo.getContentTypeByCode(contentId);

                        Intent i = new Intent(CNMyTvingMyVODTicketContentsActivity.this, CNPlayerActivity.class);
                        i.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", mediaCode);
                        i.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentId);
                        startActivity(i);
                    }
                }
            }
        }
    };

    /**
     * Shows either the empty notice or the list, never both. The empty view is looked up on the
     * first call.
     */
    private void showEmptyView(boolean showEmpty){
        if(emptyView == null){
            emptyView = (LinearLayout)findViewById(R.id.ll_empty_noti);
        }
        if(showEmpty){
            emptyView.setVisibility(View.VISIBLE);
            refreshList.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.GONE);
            refreshList.setVisibility(View.VISIBLE);
        }
    }

    {
        dataCallback = new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object data) {
                // A non-empty page is appended. An empty or non-list result on page 1 shows the
                // empty notice; on a later page it keeps the existing list visible.
                if(data != null &&     data instanceof ArrayList) {
                    ArrayList<CNVodInfo> newItems = (ArrayList<CNVodInfo>) data;
                    if (newItems.size() > 0) {
                        if (items == null) {
                            items = new ArrayList<CNVodInfo>();
                        }
                        items.addAll(newItems);
                        adapter.setItems(items);
                        showEmptyView(false);
                        adapter.notifyDataSetChanged();
                    }else{
                        if(page == 1){
                            showEmptyView(true);
                        }else{
                            showEmptyView(false);
                        }
                    }
                }else{
                    if(page == 1){
                        showEmptyView(true);
                    }else{
                        showEmptyView(false);
                    }
                }
                // Cleared on every path, so an empty or unparsable response still lets the next
                // scroll or refresh load again.
                loading = false;
                progressBar.setVisibility(View.GONE);
            }
        };
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_mytving_usable_content;
    }

    @Override
    public void onMessageReceived(String message) {

    }
}
