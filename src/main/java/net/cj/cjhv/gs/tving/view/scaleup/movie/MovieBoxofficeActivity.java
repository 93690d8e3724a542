/*
 * A movie detail screen that reads a content code from its launch intent and loads movie
 * information into a header view. When that view delivers the data, bindBody fills the body with a
 * trailer or still-cut preview and a curation list. A two-tab strip follows the scroll position in
 * both directions: a tab tap scrolls to the top or to the content anchor, and scrolling selects
 * the tab whose section is showing. isTabScrolling silences the scroll listener during tab-driven
 * jumps. Reaching the bottom asks a visible curation view for more. Screen-mode changes go to
 * child views that implement AdBannerListener, and the presenter's result adds a curation view for
 * a parsed movie code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Collections;

import devmode.DeveloperModeOrderUseCase;
import net.cj.cjhv.gs.tving.BuildConfig;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.hidden.DeveloperModeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.FixAppBarLayoutBehavior;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieVideoView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MovieBoxofficeMovieInfoView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MoviePlayerCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieBoxofficeVo;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

public class MovieBoxofficeActivity extends BaseScaleupActivity implements AdBannerListener, View.OnClickListener, ResultCallback<Object> {
    private Context context;
    private AppBarLayout appBar;
    private FrameLayout videoViewLayout;
    private MovieVideoView videoView;
    private LinearLayout titleLayout;
    private LinearLayout movieInfoLayout;
    private NestedScrollView scrollLayout;
    private LinearLayout tabLayout;
    private LinearLayout bodyLayout;
    private NestedScrollView tabScrollLayout;
    private FrameLayout progressBar;

    private MovieBoxofficeMovieInfoView movieInfoView;
    private MoviePlayerCurationView curationView;
    private MovieBoxofficeVo movieVo;
    private CmsContentPresenter clipLoader;
    private CNMovieInfo movieInfo;

    /**
     * 1-based: initTabs selects index defaultTab - 1, which is 0 here.
     */
    private final int defaultTab = 1;
    /**
     * Found lazily on the first tab tap or scroll event and cached after that.
     */
    private View contentAnchor;
    private boolean isTabScrolling = false;
    private String contentCode = "";
    private String historyPath = "";

    DeveloperModeOrderUseCase developerModeOrderUseCase;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scaleup_activity_movie_boxoffice);
        context = this;
        // The presenter delivers its results to onResult, which passes them to handleResult.
        clipLoader = new CmsContentPresenter(this, this);
        initViews();

        Intent intent = getIntent();
        contentCode = intent.getStringExtra("CONTENT_CODE");
        historyPath = intent.getStringExtra("HISTORY_PATH");

        // A missing or empty content code closes the screen, and the return keeps loadMovieInfo
        // from running.
        if (TextUtils.isEmpty(contentCode)) {
            finish();
            return;
        }

        loadMovieInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 10000 rebuilds the header view and loads the movie again.
        if (requestCode == 10000) {
            loadMovieInfo();
        }
    }

    /**
     * The player is reset and the activity finished without an exit animation, because
     * overridePendingTransition(0, 0) sets no transition.
     */
    public void onBackPressed() {
        super.onBackPressed();

        videoView.resetPlayer();

        finish();

        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutTitle:
                onBackPressed();

                break;
            case R.id.tabItem1Layout:
            case R.id.tabItem2Layout:
                // The tab index comes from the tapped view's tag, which must hold an integer
                // string such as "0" or "1".
                int tabIndex = Integer.parseInt(view.getTag().toString());

                selectTab(tabIndex);

                // The flag stays set for the length of the scrollTo calls so that the scroll
                // listener does not reselect a tab in the middle of the jump. The app bar
                // collapses without animation.
                isTabScrolling = true;
                appBar.setExpanded(false, false);

                switch (tabIndex) {
                    case 0:
                        scrollLayout.scrollTo(0, 0);

                        break;
                    case 1:
                        if (contentAnchor == null) {
                            findContentAnchor();
                        }

                        if (contentAnchor != null) {
                            // The anchor's top is measured within bodyLayout, so the two are
                            // added: with bodyLayout at 800 and the anchor at 0, the view scrolls
                            // to 800. When no anchor can be found, the scroll position does not
                            // change.
                            scrollLayout.scrollTo(0, bodyLayout.getTop() + contentAnchor.getTop());
                        }

                        break;
                }

                isTabScrolling = false;

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key sequence matched by the use case opens developer mode, but only in debug builds
        // and when a use case is set. The key is still passed to super.
        if (BuildConfig.DEBUG && developerModeOrderUseCase != null
                && developerModeOrderUseCase.checkKey(keyCode)) {
            startActivity(new Intent(this, DeveloperModeActivity.class));
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onPause() {
        super.onPause();

        // Playback is paused whenever the screen leaves the foreground.
        videoView.pauseVideo();
    }

    private void initViews() {
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        videoViewLayout = (FrameLayout) findViewById(R.id.videoViewLayout);
        videoView = (MovieVideoView) findViewById(R.id.videoPlayer);
        titleLayout = (LinearLayout) findViewById(R.id.layoutTitle);
        movieInfoLayout = (LinearLayout) findViewById(R.id.movieInfoLayout);
        tabScrollLayout = (NestedScrollView) findViewById(R.id.tabScrollLayout);
        scrollLayout = (NestedScrollView) findViewById(R.id.scrollLayout);
        tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
        bodyLayout = (LinearLayout) findViewById(R.id.bodyLayout);
        progressBar = (FrameLayout) findViewById(R.id.progressBar);

        // Swaps in a custom behavior through the app bar's layout params; this needs the app bar
        // to sit directly inside a CoordinatorLayout.
        FixAppBarLayoutBehavior behavior = new FixAppBarLayoutBehavior();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        layoutParams.setBehavior(behavior);

        // Draws the video surface above the window's own content.
        videoView.setZOrderOnTop(true);

        titleLayout.setOnClickListener(this);

        scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isTabScrolling) {
                    return;
                }

                if (contentAnchor == null) {
                    findContentAnchor();
                }

                if (contentAnchor != null) {
                    // With bodyLayout at 800 and the anchor at 0, a scrollY of 799 selects tab 0
                    // and 800 selects tab 1; with no anchor, the tabs are left as they are.
                    if (scrollY < bodyLayout.getTop() + contentAnchor.getTop()) {
                        selectTab(0);
                    } else {
                        selectTab(1);
                    }
                }

                if (curationView != null) {
                    if (curationView.getVisibility() == View.VISIBLE) {
                        // canScrollVertically(1) is false once the bottom is reached, and only
                        // then does a visible curation view load more.
                        if (!scrollLayout.canScrollVertically(1)) {
                            curationView.loadMore();
                        }
                    }
                }
            }
        });

        // Swallow all touches on the video area
        videoViewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        initTabs();
    }

    private void bindBody() {
        // Clears earlier body views so that a reload, such as the one after onActivityResult, does
        // not stack duplicates.
        bodyLayout.removeAllViews();

        if (movieVo == null) {
            return;
        }

        boolean isShown = false;

        // A trailer takes precedence: the first trailer supplies both the preview image and the
        // playback source. The control-bar listener hides the title bar while the player's
        // controls are on screen.
        ArrayList<MovieBoxofficeVo.TrailerInfo> trailerInfos = movieVo.trailer_info;
        if (trailerInfos != null) {
            if (trailerInfos.size() > 0) {
                videoView.setPreview(movieVo.trailer_info.get(0).image_url);
                videoView.setSource(101, movieVo.trailer_info.get(0).trailer_url);
                videoView.setVideoControlBarListener(new MovieVideoView.VideoControlBarListener() {
                    public void onControlBarShown() {
                        titleLayout.setVisibility(View.GONE);
                    }

                    public void onControlBarHidden() {
                        titleLayout.setVisibility(View.VISIBLE);
                    }
                });
                isShown = true;
            }
        }

        // Still-cut fallback: with two or more stills the second is used (three stills give index
        // 1), and with one still the first is used.
        if (!isShown) {
            ArrayList<MovieBoxofficeVo.StillcutInfo> stillcutInfos = movieVo.stillcut_info;
            if (stillcutInfos != null) {
                if (stillcutInfos.size() > 0) {
                    String imageUrl = "";

                    if (movieVo.stillcut_info.size() > 1) {
                        imageUrl = movieVo.stillcut_info.get(1).stillcut_url;
                    } else {
                        imageUrl = movieVo.stillcut_info.get(0).stillcut_url;
                    }

                    videoView.setPreview(imageUrl);
                }
            }
        }

        // Whatever the media, the body gets a new curation view, requested here with an empty
        // movie code.
        curationView = new MoviePlayerCurationView(context);
        bodyLayout.addView(curationView);
        curationView.requestCuration(
                -1,
                "view0001",
                "",
                3
        );
    }

    private void loadMovieInfo() {
        // Each call replaces the header with a fresh info view; once its listener receives the
        // data, bindBody runs. The progress bar is handed to the view for the duration of its
        // load.
        movieInfoLayout.removeAllViews();

        movieInfoView = new MovieBoxofficeMovieInfoView(context);

        movieInfoLayout.addView(movieInfoView);

        movieInfoView.setListener(new MovieBoxofficeMovieInfoView.MovieInfoListener() {
            @Override
            public void onMovieInfo(MovieBoxofficeVo vo) {
                movieVo = vo;

                bindBody();
            }
        }, progressBar);

        movieInfoView.loadMovie(contentCode);
    }

    /**
     * Only direct children are notified, not nested descendants.
     */
    private void notifyChildren(ViewGroup parentView, boolean isFullscreen) {
        if (parentView == null) {
            return;
        }

        int childCount = parentView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = parentView.getChildAt(i);

            if (childView instanceof AdBannerListener) {
                ((AdBannerListener) childView).onScreenModeChanged(isFullscreen);
            }
        }
    }

    /**
     * Each tab item must be a ViewGroup with its title TextView at child 0 and its underline at
     * child 1. The selected tab gets gray85 bold text and a visible underline, and every other tab
     * gets gray50 normal text with the underline invisible, so it keeps its space. A position
     * outside the range leaves every tab unselected.
     */
    private void selectTab(int position) {
        int childCount = tabLayout.getChildCount();

        for (int i = 0; i < childCount; i++) {
            ViewGroup tabItemView = (ViewGroup) tabLayout.getChildAt(i);

            TextView titleView = (TextView) tabItemView.getChildAt(0);
            View bottomLine = tabItemView.getChildAt(1);

            if (i == position) {
                titleView.setTextColor(getColor(R.color.gray85));
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);

                bottomLine.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextColor(getColor(R.color.gray50));
                titleView.setTypeface(Typeface.create(titleView.getTypeface(), Typeface.NORMAL));

                bottomLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void addCurationView(CNMovieInfo movieInfo) {
        // No curation view is added when the parsed movie code is empty or null.
        if (!TextUtils.isEmpty(movieInfo.getMovieCode())) {
            curationView = new MoviePlayerCurationView(context);

            bodyLayout.addView(curationView);

            curationView.requestCuration(
                    -1,
                    "view0001",
                    movieInfo.getMovieCode(),
                    3
            );
        }
    }

    private void initTabs() {
        // Every child of the tab strip is routed to onClick, which tells the tabs apart by id and
        // tag.
        int childCount = tabLayout.getChildCount();

        for (int i = 0; i < childCount; i++) {
            tabLayout.getChildAt(i).setOnClickListener(this);
        }

        selectTab(defaultTab - 1);
    }

    /**
     * The first two children are checked, and the first visible one becomes the anchor; its top is
     * relative to bodyLayout, so the scroll position adds bodyLayout's top. With no visible child
     * there no anchor is found and the lookup runs again on the next event.
     */
    private void findContentAnchor() {
        // Only the first two children are checked: bindBody adds a curation view after the earlier
        // views are cleared, so the anchor is normally that view or the one that follows it.
        int childCount = bodyLayout.getChildCount();
        if (childCount > 2) {
            childCount = 2;
        }

        for (int i = 0; i < childCount; i++) {
            View childView = bodyLayout.getChildAt(i);

            if (childView.getVisibility() == View.VISIBLE) {
                contentAnchor = childView;
                break;
            }
        }
    }

    public void release() {

    }

    @Override
    public void onScreenModeChanged(boolean isFullscreen) {
        // Both the header area and the body are notified, so ad-aware views in either part can
        // respond.
        notifyChildren(movieInfoLayout, isFullscreen);
        notifyChildren(bodyLayout, isFullscreen);
    }

    public void handleResult(int code, String rawData) {
        CNJsonParser parser = new CNJsonParser();
        // A null parse result ends the method with no visible change.
        movieInfo = parser.parseMovieDetail(rawData);

        if (movieInfo != null) {
            addCurationView(movieInfo);
        }
    }

    @Override
    public void onResult(int id, Object result) {
        // The result is expected to be the raw response text; any other type throws
        // ClassCastException.
        handleResult(id, (String) result);
    }
}
