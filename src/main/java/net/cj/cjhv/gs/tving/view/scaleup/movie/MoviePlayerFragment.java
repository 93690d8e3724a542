/*
 * Shows a movie's detail screen under the player: a movie info view at the top and, below it,
 * sections built from what that view reports, with two tabs that follow the scroll position.
 * onActivityCreated reads the content code from the arguments, and loadMovieInfo creates and loads
 * the info view. Its MovieInfoListener callback calls bindContentSections, which rebuilds the body
 * sections and clears the cached first section. Tab clicks and the scroll listener share
 * bodyFirstVisibleView and the ignoreScroll flag: tab 0 stands for the area above the first
 * visible body section, tab 1 for that section and below. Login, authentication and purchase pages
 * open through the MoviePageListener callbacks, and an OK activity result reopens the player with
 * the same arguments.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BasePlayerFragment;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.FixAppBarLayoutBehavior;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MoviePlayerCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MoviePlayerFeedView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MoviePlayerMovieInfoView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MoviePlayerPaymentView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MoviePlayerSimilarView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MoviePlayerTogetherView;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.MyLoginActivity;

/**
 * <p>프로그램 시청(VOD)</p>
 */
public class MoviePlayerFragment extends BasePlayerFragment implements View.OnClickListener {
    private Context context;

    private AppBarLayout appBarLayout;
    private LinearLayout movieInfoLayout, tabLayout, bodyLayout;
    private NestedScrollView tabScrollLayout, scrollLayout;
    private FrameLayout progressBar;
    private MoviePlayerMovieInfoView movieInfoView;
    private MoviePlayerFeedView feedView;

    private MoviePlayerCurationView curationView;
    private MoviePlayerSimilarView similarView;
    private MoviePlayerPaymentView paymentView;
    private MoviePlayerTogetherView togetherView;
    /**
     * First visible child of bodyLayout found by findFirstVisibleSection. It is looked up lazily
     * by the scroll listener or a tab click, and set back to null each time the body sections are
     * rebuilt, so the next lookup sees the new children.
     */
    private View bodyFirstVisibleView;
    /**
     * Index in bodyLayout where the search for the first visible section starts. If it is not
     * below the child count, the search starts at the count and finds nothing.
     */
    private int sectionStartIndex;

    /**
     * True only while a tab click scrolls the body. It stops the scroll listener from re-selecting
     * a tab during that programmatic jump.
     */
    private boolean ignoreScroll = false;

    /**
     * Stays -1 until the arguments are read. It is later passed to the curation section's load.
     */
    private int contentType = -1, paymentPrice = 0;
    private String contentCode = "", contentPage = "", contentExtra = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_movie_player, container, false);
        ViewUtils.applyScale(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stored before bindViews and loadMovieInfo, because each section view created later is
        // built with this context.
        context = getContext();
        bindViews(getView());

        Bundle args = getArguments();
        // With no arguments, or with an empty content code below, the fragment removes itself and
        // loads nothing.
        if (args == null) {
            removeSelf();
            return;
        }

        // Type 2 is mapped to 101 and read from CONTENT_CODE; any other value is used as is with
        // the code from CODE. For example, when no CONTENT_TYPE is given, -1 is not 2, so the else
        // branch runs and getInt falls back to 101.
        if (args.getInt("CONTENT_TYPE", -1) == 2) {
            contentType = 101;
            contentCode = args.getString("CONTENT_CODE");
        } else {
            contentType = args.getInt("CONTENT_TYPE", 101);
            contentCode = args.getString("CODE");
        }

        if (TextUtils.isEmpty(contentCode)) {
            removeSelf();
            return;
        }

        loadMovieInfo();
    }

    private void bindViews(View view) {
        // Looks up the layout's views, fixes the app bar behavior, links body scrolling to tab
        // selection and wires the tabs. It needs the fragment's view to exist, so it runs from
        // onActivityCreated.
        appBarLayout = view.findViewById(R.id.app_bar);
        movieInfoLayout = view.findViewById(R.id.movieInfoLayout);
        tabScrollLayout = view.findViewById(R.id.tabScrollLayout);
        scrollLayout = view.findViewById(R.id.scrollLayout);
        tabLayout = view.findViewById(R.id.tabLayout);
        bodyLayout = view.findViewById(R.id.bodyLayout);
        progressBar = view.findViewById(R.id.progressBar);
        // Companion Ad
        contentContainer = view.findViewById(R.id.layout_companion_ad);

        // AppBarLayout 동작 제한 설정
        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The cast requires the app bar's parent to be a CoordinatorLayout;
        // FixAppBarLayoutBehavior replaces its default behavior.
        appBarParams.setBehavior(new FixAppBarLayoutBehavior());

        // 스크롤 영역 -> 탭 변경
        scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (ignoreScroll) {
                    return;
                }
                if (bodyFirstVisibleView == null) {
                    findFirstVisibleSection();
                }
                if (bodyFirstVisibleView != null) {
                    // Example: if the first visible section's top is at 800, scrollY 500 selects
                    // tab 0 and scrollY 800 or more selects tab 1. While no visible section
                    // exists, the tabs are left unchanged.
                    if (scrollY < bodyFirstVisibleView.getTop()) {
                        selectTab(0);
                    } else {
                        selectTab(1);
                    }
                }
            }
        });
        // Runs after tabLayout is bound; it attaches this fragment as each tab's click listener
        // and highlights tab 0.
        initTabs();
    }

    private void loadMovieInfo() {
        // Clears any earlier info view, so calling this again from onPlayStarted or onPlayEnded
        // rebuilds the top area instead of stacking views.
        movieInfoLayout.removeAllViews();
        movieInfoView = new MoviePlayerMovieInfoView(context);
        movieInfoLayout.addView(movieInfoView);
        movieInfoView.setContentListener(new MovieInfoListener() {
            @Override
            public void onContentSelected(String playFlag, String code, String episode, String extra, String openDate, int paymentPrice, String[] imageURLList, String[] imageTypeList, String referenceURL) {
                // The info view reports the selected content here, and this call builds the body
                // sections from it. Arguments are passed by position, so episode arrives as the
                // contentCode parameter.
                bindContentSections(playFlag, code, episode, extra, openDate, paymentPrice, imageURLList, imageTypeList, referenceURL);
            }
        }, progressBar);
        movieInfoView.setMovePageEvent(new MoviePageListener() {
            @Override
            public void onOpenWebPage(String playFlag, String code, String episode, boolean purchaseFullVOD, boolean purchaseGiftShop) {
                Intent i = new Intent(context, ScaleupWebActivity.class);
                i.putExtra("setTitle", playFlag);
                i.putExtra("strCode", code);
                i.putExtra("setPage", episode);
                i.putExtra("purchasePpvOnly", purchaseFullVOD);
                i.putExtra("purchaseShowPpvText", purchaseGiftShop);
                // Any RESULT_OK for this request, or for the login request below, is handled in
                // onActivityResult by reopening the player.
                startActivityForResult(i, 1018);
            }

            @Override
            public void onLoginRequired() {
                Intent intent = new Intent(getContext(), MyLoginActivity.class);
                intent.putExtra("RedirectActivity", MoviePlayerFragment.class.getName());
                startActivityForResult(intent, 10000);
            }

            @Override
            public void onSelfAuthRequired() {
                String value = AppConfig.getWebUrl("tvingapp");
                Intent i = new Intent(getContext(), ScaleupWebActivity.class);
                i.putExtra("setURL", value);
                i.putExtra("setTitle", "\uc0ac\uc6a9\uc790 \uc778\uc99d");
                i.putExtra("setPage", "selfComfirm");
                // CLEAR_TOP reuses an existing ScaleupWebActivity in the task instead of stacking
                // a second one.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

            @Override
            public void onAdultAuthRequired() {
                String value = AppConfig.getWebUrl("tvingapp");
                Intent i = new Intent(getContext(), ScaleupWebActivity.class);
                i.putExtra("setURL", value);
                i.putExtra("setTitle", getResources().getString(R.string.setting_adult_auth));
                i.putExtra("setPage", "adultComfirm");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        movieInfoView.load(contentCode);
    }

    /**
     * Rebuilds the body below the info view each time content is selected. The similar section is
     * always added. The payment section is added only when the price is above 0. The together and
     * curation sections are added only when programCode is non-empty. For example, price 0 with an
     * empty programCode leaves only the similar section.
     */
    private void bindContentSections(String programName, String programCode, String contentCode, String extra, String openDate, int paymentPrice, String[] imageURLList, String[] imageTypeList, String referenceURL) {
        // 기존 섹션 삭제
        bodyLayout.removeAllViews();
        // Cleared with the old sections so the tab and scroll logic searches the new children.
        bodyFirstVisibleView = null;

        // 컨텐츠 정보 저장
        this.contentPage = contentCode;
        this.paymentPrice = paymentPrice;
        this.contentExtra = referenceURL;

        // An empty or null episode code is normalized to an empty string.
        if (TextUtils.isEmpty(this.contentPage)) {
            this.contentPage = "";
        }

        // 연관 섹션
        similarView = new MoviePlayerSimilarView(context);
        bodyLayout.addView(similarView);
        similarView.load(extra, programCode);

        // 구매 섹션(유료 컨텐츠인 경우)
        if (this.paymentPrice > 0) {
            paymentView = new MoviePlayerPaymentView(context);
            bodyLayout.addView(paymentView);
            paymentView.load(this.paymentPrice, programCode);
        }

        // 함께보면 좋은 섹션
        if (!TextUtils.isEmpty(programCode)) {
            togetherView = new MoviePlayerTogetherView(context);
            bodyLayout.addView(togetherView);
            togetherView.load(programCode, programCode);
        }

        // 편성 Feed 섹션
        if (!TextUtils.isEmpty(programCode)) {
            curationView = new MoviePlayerCurationView(context);
            bodyLayout.addView(curationView);
            curationView.load(contentType, "view0001", programCode, 3);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                removeSelf();
                break;
            case R.id.tabItem1Layout:
            case R.id.tabItem2Layout:
                // Each tab view's tag must be a numeric string, such as 0 or 1; otherwise parseInt
                // throws.
                int i = Integer.parseInt(view.getTag().toString());
                selectTab(i);
                // 탭 이동 중에는 스크롤 리스너의 탭 변경을 무시
                ignoreScroll = true;
                // The app bar is collapsed without animation, so the body scroll offset matches
                // the tab target directly.
                appBarLayout.setExpanded(false, false);
                switch (i) {
                    case 0:
                        scrollLayout.scrollTo(0, 0);
                        break;
                    case 1:
                        if (bodyFirstVisibleView == null) {
                            findFirstVisibleSection();
                        }
                        if (bodyFirstVisibleView != null) {
                            // If no visible section exists, tab 1 is highlighted but the body does
                            // not scroll.
                            scrollLayout.scrollTo(0, bodyFirstVisibleView.getTop());
                        }
                        break;
                }
                // NestedScrollView calls its scroll listener from within scrollTo, so clearing the
                // flag after the jump ignores only the events caused by the click.
                ignoreScroll = false;
                break;
        }
    }

    @Override
    public void removeSelf() {
        // The feed view is stopped before the base class removes the fragment.
        if (feedView != null) {
            feedView.stop();
        }
        super.removeSelf();
    }

    public void openSelfAuthPage() {
        openAdultAuthPage();
    }

    public void openAdultAuthPage() {
		if (feedView != null) {
			feedView.start();
		}
    }

    public void pauseFeed() {
        if (feedView != null) {
            feedView.stop();
        }
    }

    public interface MoviePageListener {
        void onOpenWebPage(String title, String code, String page, boolean purchasePpvOnly, boolean purchaseShowPpvText);

        void onLoginRequired();

        void onSelfAuthRequired();

        void onAdultAuthRequired();
    }

    public interface MovieInfoListener {
        void onContentSelected(String programName, String programCode, String contentCode, String extra, String openDate, int paymentPrice, String[] imageURLList, String[] imageTypeList, String referenceURL);
    }

    private void initTabs() {
        // Each child of tabLayout gets this fragment as its click listener, so onClick tells the
        // tabs apart by their view id and tag.
        int order = tabLayout.getChildCount();
        for (int i = 0; i < order; i++) {
            View v = tabLayout.getChildAt(i);
            v.setOnClickListener(this);
        }
        selectTab(0);
    }

    private void selectTab(int position) {
        // Each tab child must be a ViewGroup with the label TextView at index 0 and the indicator
        // view at index 1; the casts fail otherwise. An out-of-range position leaves every tab
        // unselected.
        int count = tabLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup v = (ViewGroup) tabLayout.getChildAt(i);
            TextView label = (TextView) v.getChildAt(0);
            View line = v.getChildAt(1);
            if (i == position) {
                label.setTextColor(Color.parseColor("#cecece"));
                label.setTypeface(label.getTypeface(), Typeface.BOLD);
                line.setVisibility(View.VISIBLE);

            } else {
                label.setTextColor(Color.parseColor("#6e6e6e"));
                label.setTypeface(Typeface.create(label.getTypeface(), Typeface.NORMAL));
                line.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void findFirstVisibleSection() {
        // The search starts at sectionStartIndex, capped at the child count. For example, with 3
        // children and a start of 0 it checks 0, 1, 2 and keeps the first VISIBLE one; with a
        // start of 5 the cursor becomes 3 and nothing is checked.
        int count = bodyLayout.getChildCount(), cursor = count > sectionStartIndex ? sectionStartIndex : count;
        for (int i = cursor; i < count; i++) {
            View v = bodyLayout.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE) {
                bodyFirstVisibleView = v;
                break;
            }
        }
    }

    @Override
    public void onPlayStarted() {
        // 로그인 상태인 경우
        if (LoginManager.isLoggedIn()) {
            loadMovieInfo();
        }
    }

    @Override
    public void onPlayEnded() {
        // 로그인 상태인 경우
        if (LoginManager.isLoggedIn()) {
            loadMovieInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code qualifies. The check on getActivity avoids opening the player once the
        // fragment is detached.
        if (resultCode == Activity.RESULT_OK && getActivity() != null) {
			Navigator.openPlayer(getActivity(), getArguments());
        }
    }

    private void updateChildrenState(ViewGroup parent, boolean activate) {
        // Only direct children implementing Activatable are updated; a null parent is ignored.
        if (parent != null) {
            int order = parent.getChildCount();
            for (int i = 0; i < order; i++) {
                View v = parent.getChildAt(i);
                if (v instanceof Activatable) {
                    ((Activatable) v).setActive(activate);
                }
            }
        }
    }

    @Override
    public void onLayoutModeChanged(boolean portrait) {
        // Portrait activates the info and body sections; landscape deactivates them.
        updateChildrenState(movieInfoLayout, portrait);
        updateChildrenState(bodyLayout, portrait);
    }
}
