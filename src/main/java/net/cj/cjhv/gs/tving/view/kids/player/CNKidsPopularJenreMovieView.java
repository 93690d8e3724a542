/*
 * Shows a three-column grid of movies related to a given movie and opens the one that is tapped.
 * The three-argument constructor builds the request manager and parser callback, then inflates the
 * layout and grid. Nothing is fetched until setResultHandler is called with CNMovieInfo content.
 * The response then passes from MovieRequestCallback through CNJsonParser to MovieListCallback.
 * That callback appends the parsed movies to movieList, reports once to the result handler, hides
 * the progress bar and refreshes the adapter.
 */
package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.atDeviceView_KidsMode;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.request.BannerDataManager;
import net.cj.cjhv.gs.tving.view.genreList.WrapContentGridLayoutManager;

public class CNKidsPopularJenreMovieView extends LinearLayout {

    protected MovieResultHandler resultHandler;
    protected View rootView;
    protected Activity activity;

    protected ProgressBar progressBar;

    protected Object contentInfo;
    protected int mode;
    protected int requestType;

    protected BannerDataManager requestManager;
    protected CNJsonParser listManager;

    private MovieListCallback listCallback;
    protected int startIndex = 0;
    protected int pageNumber = 1;
    protected final String kidsCategoryCode = "0500";
    protected final String kidsMenuCode = "CMMG0400";
    protected int pageSize = 9; /* 아이들모드 한 페이지에 표시되는 개수 */

    protected int listMaxSize = 30; /* 아이들모드 최대 리스트 개수 */

    /**
     * It is static, so all instances share it and each three-argument construction resets it to
     * false.
     */
    protected static boolean isLoaded;

    //RecylerVIew 변수 선언
    private RecyclerView recyclerView;
    /**
     * Grid adapter over movieList; item taps come back through itemClickListener.
     */
    private PlayTimeLimitTask adapter;
    GridLayoutManager gridLayoutManager = null;
    private ArrayList<CNMovieInfo> movieList;

    /**
     * Only the LinearLayout setup runs here, with no layout, adapter or request manager, so
     * loading depends on the three-argument constructor.
     */
    public CNKidsPopularJenreMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CNKidsPopularJenreMovieView(Context context, int requestType, CNBaseContentInfo contentInfo) {
        super(context);

        activity = (Activity) context;
        this.rootView = this;
        this.mode = requestType;
        this.requestType = requestType;
        this.contentInfo = contentInfo;

        isLoaded = false;

        // initRequest runs first so requests can be made. setupView must come before the PB_VIEW
        // lookup because that view exists only once the layout is inflated.
        initRequest();
        setupView();

        progressBar = (ProgressBar) findViewById(R.id.PB_VIEW);
    }

    public CNKidsPopularJenreMovieView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }


    public PlayTimeLimitTask.ItemClickListener itemClickListener = new PlayTimeLimitTask.ItemClickListener() {
        @Override
        public void onItemClick(Object obj) {
            // 이동될 view 아이디 넘김
            CNMovieInfo info = (CNMovieInfo) obj;

            ContentLauncher.openContent(activity, info.getContentCode());
        }
    };

    protected void setupView() {
        rootView = inflate(activity, R.layout.layout_kids_program_detail_popular, this);

        TextView tvTitle = (TextView) findViewById(R.id.tvJenreTitle);
        tvTitle.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView)findViewById(R.id.rv_kids_popular);
        gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 3);
        // movieList is still null at this point; the adapter receives the real list through
        // setItems once the first response is parsed.
        adapter = new PlayTimeLimitTask(getContext(), movieList, itemClickListener);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        atDeviceView_KidsMode.applyLayout(1, rootView);
    }

    protected void initRequest() {
        MovieRequestCallback requestCallback = new MovieRequestCallback();
        requestManager = new BannerDataManager(activity.getApplicationContext(), requestCallback);

        listCallback = new MovieListCallback();
    }

    /**
     * Calling this is what starts the load, and the first notifyResult consumes the handler.
     */
    public void setResultHandler(MovieResultHandler resultHandler) {
        this.resultHandler = resultHandler;

        if (contentInfo != null && contentInfo instanceof CNMovieInfo) {
            CNBaseContentInfo contentInfo = (CNBaseContentInfo) this.contentInfo;
            String name = "장르 인기";
            requestMovies(contentInfo, name);
        }
    }

    protected void requestMovies(CNBaseContentInfo contentInfo, String name) {

        if (contentInfo instanceof CNMovieInfo) {
            CNMovieInfo movieInfo = (CNMovieInfo) contentInfo;
            String mainCategory = movieInfo.getMainCategoryCode();
            String movieCode = movieInfo.getMovieCode();

            // Index 2 is one of the two indexes MovieRequestCallback sends to parseMovieList. It
            // asks for page 1 of pageSize items (9 by default), using the main category and the
            // movie code.
            requestManager.requestMovieList(2
                    , pageNumber, pageSize
                    , mainCategory, movieCode
                    , "simple");
        }
    }

    class MovieListCallback extends CNJsonParser.CNParserListener {

        private int requestIndex = -1;

        public void setRequestIndex(int requestIndex) {
            this.requestIndex = requestIndex;
        }

        @Override
        public void onComplete(Object result) {
            // Drops the result once the activity is finishing, so no views are touched after it
            // ends.
            if (activity.isFinishing()) {
                return;
            }

            if (result == null) {
                notifyResult(result);
                hideProgress();
                return;
            }

            if (result != null) {
                ArrayList<CNMovieInfo> newArri = (ArrayList<CNMovieInfo>) result;
                // An empty list hides the whole view but does not return. The later notifyResult
                // does nothing because the handler was already cleared, and the adapter is still
                // refreshed.
                if (newArri.size() == 0){
                    notifyResult(result);
                    hideProgress();
                    CNKidsPopularJenreMovieView.this.setVisibility(View.GONE);
                }

                // The first response becomes movieList itself and later ones are appended, so 9
                // items and then 9 more give 18.
                if (movieList == null){
                    movieList = newArri;
                } else {
                    for (CNMovieInfo item : newArri){
                        movieList.add(item);
                    }
                }

                notifyResult(result);
                hideProgress();
                adapter.setItems(movieList);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * One MovieListCallback serves every response and only its request index is updated; it is
     * created here if it does not exist yet.
     */
    private MovieListCallback listCallbackFor(final int requestIndex) {
        if (listCallback == null) {
            listCallback = new MovieListCallback();
        }

        listCallback.setRequestIndex(requestIndex);
        return listCallback;
    }

    private class MovieRequestCallback implements ResultCallback<String> {

        @Override
        public void onResult(final int index, String param) {
            // The parser is created on the first response and kept for later ones.
            if (listManager == null) {
                listManager = new CNJsonParser();
            }

            MovieListCallback listCallback = listCallbackFor(index);

            // Only indexes 0 and 2 are parsed; any other index is ignored and no list callback
            // fires.
            switch (index) {
                case 0:
                case 2:

                    listManager.parseMovieList(param, listCallback);
                    break;
            }
        }
    }

    /**
     * Non-positive values are ignored and the previous size is kept; the change applies only to
     * later requests.
     */
    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    public void setListMaxSize(int listMaxSize) {
        if (listMaxSize > 0) {
            this.listMaxSize = listMaxSize;
        }
    }

    public void hideProgress() {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            ViewUtil.hideWithAnimation(progressBar);
        }
    }

    /**
     * Delivers the result directly rather than through the message queue, then clears the handler,
     * so it fires at most once per setResultHandler call.
     */
    public void notifyResult(Object result) {
        if (resultHandler != null) {
            resultHandler.onResult(result);
            resultHandler = null;
        }
    }

    /**
     * Through its message queue only what == 1 is forwarded, with msg.obj as the result; other
     * codes are dropped.
     */
    public static abstract class MovieResultHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: {
                    Object result = msg.obj;
                    onResult(result);
                }
                break;
                default:
                    break;
            }
        }

        public abstract void onResult(Object result);
    }
}
