/*
 * Builds and runs the app's left navigation drawer. It inflates the drawer layout, shows the login
 * state, footer links and a mall banner fetched over the network, and fills menu sections from
 * category lists that the host hands in. The host must call the list setters and let onCreateView
 * run, then call attach, which stores the activity and DrawerLayout and builds the sections in
 * categoryList order. The banner request goes from BannerDataManager into ApiResponseHandler, then
 * CNJsonParser, then the shared MappingCallback, which keeps the first banner in bannerInfo for
 * later clicks. Row and section clicks go through separate listeners that record analytics, close
 * the drawer and open a screen through ContentLauncher, and some of them also finish the baseball
 * main screen.
 */
package net.cj.cjhv.gs.tving.view.base;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import com.ralromex.player.util.PlayerLog;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewAnimationHelper;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.data.BannerDataManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.baseballList.baseballMain.CNBaseballMainActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

/**
 * 네비게이션 Drawer 프래그먼트.
 */
public class NavigationDrawerFragment extends Fragment implements View.OnClickListener {

    /** 로그인 처리 코드. */
    private final int BUNDLE_KEY_REQUEST_CODE_LOGIN = 778;
    /** TV 데이터 타입. 내부 처리 코드. */
    private final int TVING_TV_TYPE = 0;
    /** 몰 타입. 내부 처리 코드. */
    private final int TVING_MALL_TYPE = 1;

    /** 네비게이션 Drawer 메뉴 노출 타입 코드. */
    /** 홈 코드. */
    private final String MENU_CODE_HOME = "LNB_HOME";
    /** 채널 코드. */
    private final String MENU_CODE_CHANNEL = "LNB_CHN";
    /** 프로그램 코드. */
    private final String MENU_CODE_PROGRAM = "LNB_PROGRAM";
    /** 영화 코드. */
    private final String MENU_CODE_MOVIE = "LNB_MOVIE";
    /** 하이라이트 코드. */
    private final String MENU_CODE_HIGHLIGHT = "LNB_SMR";
    /**
     * Like the other menu codes, this is compared with equals against each entry's
     * getCategoryUniqueKey in buildMenu and the section setups, so the match is exact and
     * case-sensitive.
     */
    private final String MENU_CODE_BASEBALL = "LNB_BASEBALL";
    /** 잡지 코드. */
    private final String MENU_CODE_MAGAZINE = "LNB_MAGAZINE";
    /** 픽클립 코드. */
    private final String MENU_CODE_PICK_CLIP = "LNB_PICK_CLIP";
    /** 키즈 코드. */
    private final String MENU_CODE_KIDS = "LNB_KIDS";

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. All
     * real state arrives later through the setters and attach.
     */
    public NavigationDrawerFragment() {
    }

    /** 루트 뷰. */
    private View rootView = null;
    /** Drawer 관련 provider. */
    private ActionBarDrawerToggle drawerToggle = null;
    /** Drawer 레이아웃. */
    private DrawerLayout drawerLayout = null;
    /** 현재 activity. */
    private Activity activity = null;
    /** API 응답 처리. */
    private CNJsonParser apiClient = null;
    /** 프로그램 리스트. */
    private ArrayList<CNAppCategoryInfo> programList;
    /** 채널 리스트. */
    private ArrayList<CNAppCategoryInfo> channelList;
    /** 하이라이트 리스트. */
    private ArrayList<CNAppCategoryInfo> highlightList;
    /** 영화 리스트. */
    private ArrayList<CNAppCategoryInfo> movieList;
    /** 메뉴 정보 list. */
    private ArrayList<CNAppCategoryInfo> categoryList;
    /** 프로야구 아이템 리스트. */
    private ArrayList<CNAppCategoryInfo> baseballList;
    /** 매거진 아이템 리스트. */
    private ArrayList<CNAppCategoryInfo> magazineList;
    /** 픽 클립 리스트. */
    private ArrayList<CNAppCategoryInfo> pickClipList;
    /** 키즈 리스트. */
    private ArrayList<CNAppCategoryInfo> kidsList;
    /** TV 데이터에서 받은 컨텐츠 코드. */
    private String contentCode;
    /** 현재 activity 클래스명. */
    private String activityClassName = null;
    /** 현재 activity가 메인 화면인지 여부. */
    private boolean isMainActivity = false;
    /** 콜백 핸들러. */
    private ResultCallback<String> responseCallback;
    /** 콜백 핸들러. */
    private NavigationDrawerFragment.MappingCallback callback;
    /** 네트워크 요청 처리. */
    private BannerDataManager dataRequest = null;

    /** 요청 타입. */
    private int requestCode;
    /** 로그인 여부 영역. */
    private LinearLayout loginContainer = null;
    /**
     * Shown in place of loginContainer while no user is logged in. updateLoginState switches which
     * of the two containers is visible.
     */
    private LinearLayout notLoginContainer = null;
    /** 세팅 영역. */
    private LinearLayout settingsContainer = null;
    /** 닉네임 표시 텍스트 뷰. */
    private TextView nickNameView = null;
    /** 마이 페이지 버튼. */
    private ImageView myTvingButton = null;
    private ImageView footerIcon = null;
    /** 홈 버튼 컨테이너. */
    private LinearLayout homeContainer = null;
    /** 프로그램 컨테이너. */
    private LinearLayout programContainer = null;
    /**
     * Holds one inflated row per programList entry. Its tag is the section's expand arrow, which
     * toggleSection reads to flip the icon, so the tag must be set before any toggle.
     */
    private LinearLayout programChild = null;
    /** 채널 컨테이너. */
    private LinearLayout channelContainer = null;
    /**
     * Holds one inflated row per channelList entry. Its tag is the channel header's arrow
     * ImageView, which toggleSection reads.
     */
    private LinearLayout channelChild = null;
    /** 하이라이트 클립 컨테이너. */
    private LinearLayout highlightContainer = null;
    private LinearLayout highlightChild = null;
    /** 프로야구 컨테이너. */
    private LinearLayout baseballContainer = null;
    private LinearLayout baseballChild = null;
    /** 매거진 컨테이너. */
    private LinearLayout magazineContainer = null;
    private LinearLayout magazineChild = null;
    /** 픽클립 컨테이너. */
    private LinearLayout pickClipContainer = null;
    /** 키즈 채널 컨테이너. */
    private LinearLayout kidsContainer = null;
    /** 영화 컨테이너. */
    private LinearLayout movieContainer = null;
    /**
     * Holds one inflated row per movieList entry. Its tag is the movie header's arrow ImageView,
     * which toggleSection reads.
     */
    private LinearLayout movieChild = null;
    /** 몰 배너 컨테이너. */
    private LinearLayout tvingMallContainer = null;
    /** 몰 이미지 영역. */
    private ImageView tvingMallButton = null;
    /** 몰 배너 정보. */
    private CNBannerInfo bannerInfo;
    /** 이용권 뷰. */
    private TextView utilizeView = null;
    /** 이벤트 뷰. */
    private TextView eventView = null;
    /** 편성표 뷰. */
    private TextView scheduleView = null;
    /** 세팅 뷰. */
    private ImageView settingsButton = null;
    /** 확장되는 리스트 리스트. */
    private ArrayList<LinearLayout> expandableLists = null;
    /** 확장되는 리스트 버튼 리스트. */
    private ArrayList<ImageView> expandToggles = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removes the toggle that attach registered, so the DrawerLayout stops calling into this
     * fragment once it is destroyed. The null checks cover a fragment that was never attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (drawerLayout != null && drawerToggle != null) {
            drawerLayout.removeDrawerListener(drawerToggle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_common_drawer, container, false);

        // Returning true consumes every touch that reaches the drawer root, so touches inside the
        // drawer panel do not fall through to the views under it.
        View dView = rootView.findViewById(R.id.rl_drawer_root);
        if (dView != null) {
            dView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        // Tapping the outer container closes the left drawer. This relies on attach having stored
        // drawerLayout before the user can tap.
        rootView.findViewById(R.id.fl_drawer_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        // Kept in a field only so that scrollToTop can reset its position later.
        scrollView = (ScrollView)rootView.findViewById(R.id.sv_drawer);
        initViews();

        return rootView;
    }
    /** 뷰 초기화. */
    private void initViews() {
        // Fresh lists are made each time the view is created. The list sections append to both in
        // step, and toggleSection pairs them by index, so the i-th toggle must belong to the i-th
        // list.
        expandableLists = new ArrayList<LinearLayout>();
        expandToggles = new ArrayList<ImageView>();

        // 상단 컨테이너 바인딩.
        bindLoginViews();
        // Footer links and the mall banner do not depend on the category lists, so they are set up
        // here, before attach. The banner request is sent as soon as the view exists.
        setupFooterMenu();
        setupMallBanner();
    }

    /** Drawer 메뉴 빌드. */
    private void buildMenu() {
        // One inflater from the host activity is shared by the three sections that inflate a row
        // per list entry.
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        // A null or empty categoryList builds no section at all; the layout's containers then stay
        // as inflated.
        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info : categoryList) {
                // Sections are set up in categoryList order. A key that matches none of the nine
                // codes is skipped, and a key that appears twice runs its setup twice, so list
                // sections add their rows again.
                if (info != null && MENU_CODE_HOME.equals(info.getCategoryUniqueKey()))
                    setupHome();
                else if (info != null && MENU_CODE_CHANNEL.equals(info.getCategoryUniqueKey()))
                    setupChannelSection(layoutInflater);
                else if (info != null && MENU_CODE_PROGRAM.equals(info.getCategoryUniqueKey()))
                    setupProgramSection(layoutInflater);
                else if (info != null && MENU_CODE_MOVIE.equals(info.getCategoryUniqueKey()))
                    setupMovieSection(layoutInflater);
                else if (info != null && MENU_CODE_HIGHLIGHT.equals(info.getCategoryUniqueKey()))
                    setupHighlightSection();
                else if (info != null && MENU_CODE_BASEBALL.equals(info.getCategoryUniqueKey()))
                    setupBaseballSection();
                else if (info != null && MENU_CODE_MAGAZINE.equals(info.getCategoryUniqueKey()))
                    setupMagazineSection();
                else if (info != null && MENU_CODE_PICK_CLIP.equals(info.getCategoryUniqueKey()))
                    setupPickClipSection();
                else if (info != null && MENU_CODE_KIDS.equals(info.getCategoryUniqueKey()))
                    setupKidsSection();
            }
        }
    }
    /** 홈 버튼 설정. */
    private void setupHome() {
        // The home title comes from the matching categoryList entry. If no entry matches, the text
        // from the layout stays.
        homeContainer = (LinearLayout)rootView.findViewById(R.id.ll_home_container);

        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info :categoryList) {
                if (info != null && MENU_CODE_HOME.equals(info.getCategoryUniqueKey()))
                    ((TextView)homeContainer.findViewById(R.id.tv_home_title)).setText(info.getCategoryName());
            }
        }

        // Home click: it closes the drawer and, unless the host already is the main screen, brings
        // the main screen forward with CLEAR_TOP and the "initScrollTo" extra.
        homeContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                if(!isCurrentActivity(CNMainActivity.class)) {
                    Intent intent = new Intent(getActivity(), CNMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("initScrollTo", true);
                    getActivity().startActivity(intent);

                    // Both this flag and isCurrentActivity compare the same stored class name, so
                    // inside this branch the flag is false and the old screen is finished, leaving
                    // the main screen on top.
                    if (!isMainActivity) {
                        getActivity().finish();
                    }
                }
                // This runs whether or not a new screen was started. A BaseDrawerActivity host is
                // told the drawer is ready, and any exception from it is only logged.
                try {
                    if (getActivity() != null && getActivity() instanceof BaseDrawerActivity) {
                        ((BaseDrawerActivity)getActivity()).onDrawerReady();
                    }
                } catch (Exception e) {
                    PlayerLog.logError(e.getMessage());
                }

                /** Analytics*/
                EventTracker.track("APP_MENU", "LNB_MENU", "홈");
                Logger.log("ga log event click : APP_MENU LNB_MENU 홈");
            }
        });
    }
    /** 로그인 여부에 따른 액션 버튼 및 닉네임 설정. */
    private void bindLoginViews() {
        // These views belong to the header, which exists from onCreateView on, so login state can
        // be shown before attach.
        notLoginContainer = (LinearLayout)rootView.findViewById(R.id.ll_not_login_container);
        loginContainer = (LinearLayout)rootView.findViewById(R.id.ll_login_container);
        settingsContainer = (LinearLayout)rootView.findViewById(R.id.ll_settings_container);
        nickNameView = (TextView)rootView.findViewById(R.id.tv_nick_name);
        myTvingButton = (ImageView)rootView.findViewById(R.id.iv_mytving);
        settingsButton = (ImageView)rootView.findViewById(R.id.iv_setting);

        // All four views share drawerClickListener, which picks its action by view id.
        notLoginContainer.setOnClickListener(drawerClickListener);
        loginContainer.setOnClickListener(drawerClickListener);
        myTvingButton.setOnClickListener(drawerClickListener);
        settingsButton.setOnClickListener(drawerClickListener);

        updateLoginState();
    }
    /**
     * Public so the host can refresh the header, for example after the login screen returns. The
     * shown name falls back in order: nickname, then user name, then user id. For example, an
     * empty nickname with user name "viewer01" shows "viewer01". When all three are empty, the
     * empty user name is set.
     */
    public void updateLoginState() {
        if (LoginManager.isLoggedIn()) {
            ViewUtil.hide(notLoginContainer);
            ViewUtil.show(loginContainer);

            if (!TextUtils.isEmpty(LoginManager.getNickName())) {
                nickNameView.setText(LoginManager.getNickName());
            } else if (!TextUtils.isEmpty(LoginManager.getUserName())) {
                nickNameView.setText(LoginManager.getUserName());
            } else if (!TextUtils.isEmpty(LoginManager.getUserId())) {
                nickNameView.setText(LoginManager.getUserId());
            } else {
                nickNameView.setText(LoginManager.getUserName());
            }
        } else {
            ViewUtil.hide(loginContainer);
            ViewUtil.show(notLoginContainer);
        }
    }
    /** 프로그램 영역 초기화. */
    private void setupProgramSection(LayoutInflater layoutInflater) {
        // The program, channel and movie sections share one shape: a header title, an expand
        // arrow, a child list of rows, and a container whose click toggles the list through
        // onClick.
        programContainer = (LinearLayout)rootView.findViewById(R.id.program_container);
        programChild = (LinearLayout)rootView.findViewById(R.id.program_child);
        TextView sectionTitleView = (TextView)rootView.findViewById(R.id.program_list_header).findViewById(R.id.header_title);
        ImageView toggleView = (ImageView)rootView.findViewById(R.id.program_list_header).findViewById(R.id.btn_expand_toggle);

        // The arrow is stored on the child list so that toggleSection can find it from the list
        // alone.
        programChild.setTag(toggleView);

        // Title rule: take the name of the categoryList entry keyed LNB_PROGRAM. If categoryList
        // is empty, use the resource title. If the text is still empty after the loop, because no
        // entry matched or the name was empty, the check below also falls back to the resource.
        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info :categoryList) {
                if (info != null && MENU_CODE_PROGRAM.equals(info.getCategoryUniqueKey()))
                    sectionTitleView.setText(info.getCategoryName());
            }
        } else {
            sectionTitleView.setText(getString(R.string.gnb_program_title));
        }

        if (sectionTitleView != null && TextUtils.isEmpty(sectionTitleView.getText()))
            sectionTitleView.setText(getString(R.string.gnb_program_title));
        
        // Only an empty list hides the section, and the early return leaves the container with no
        // click listener. A null list is not treated as empty here.
        if (programList != null && programList.isEmpty()) {
            programContainer.setVisibility(View.GONE);
            return;
        }

        programContainer.setVisibility(View.VISIBLE);

        // Each row is tagged with its CNAppCategoryInfo, which contentClickListener reads back. An
        // exception in the loop is logged, and the rows added so far stay.
        try {
            for (CNAppCategoryInfo info :programList) {
                View programChildItem = layoutInflater.inflate(R.layout.layout_draw_list_category, null);
                TextView titleView = (TextView)programChildItem.findViewById(R.id.tv_category_title);
                titleView.setText(info.getCategoryName());

                programChildItem.setTag(info);
                programChildItem.setOnClickListener(contentClickListener);
                programChild.addView(programChildItem);
            }
        } catch (Exception e) {
            PlayerLog.logError(e.getMessage());
        }

        // The section joins the accordion only with two or more rows. For example, three program
        // rows register programChild and its arrow, while a single row does not, so other sections
        // expanding will not collapse it.
        if (programChild.getChildCount() > 1) {
            expandableLists.add(programChild);
            expandToggles.add(toggleView);
        }

        // The fragment itself handles the container click, and onClick maps program_container to
        // toggleSection(programChild).
        programContainer.setOnClickListener(this);
    }
    /** 하이라이트 영역 초기화. */
    private void setupHighlightSection() {
        // The highlight, magazine, pick clip, kids and baseball sections are single tap targets.
        // They have a title and one click that opens a screen, with no child rows.
        highlightContainer = (LinearLayout)rootView.findViewById(R.id.highlight_container);
        TextView sectionTitleView = (TextView)rootView.findViewById(R.id.highlight_list_header).findViewById(R.id.header_title);
        ImageView toggleView = (ImageView)rootView.findViewById(R.id.highlight_list_header).findViewById(R.id.btn_expand_toggle);
        // The arrow is hidden because this section never expands.
        toggleView.setVisibility(View.GONE);

        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info :categoryList) {
                if (info != null && MENU_CODE_HIGHLIGHT.equals(info.getCategoryUniqueKey()))
                    sectionTitleView.setText(info.getCategoryName());
            }
        } else {
            // With an empty categoryList the highlight title falls back to the pick clip title
            // resource, the same resource the pick clip section uses.
            sectionTitleView.setText(getString(R.string.tving_pick_clip_title));
        }

        if (sectionTitleView != null && TextUtils.isEmpty(sectionTitleView.getText()))
            sectionTitleView.setText(getString(R.string.tving_pick_clip_title));

        // Only an empty list hides the section. With a null list, get(0) below throws, the
        // exception is logged, and info stays null.
        if (highlightList != null && highlightList.isEmpty()) {
            highlightContainer.setVisibility(View.GONE);
            return;
        }

        highlightContainer.setVisibility(View.VISIBLE);

        // Only the first entry is used. It becomes the container's tag, and highlightClickListener
        // opens it.
        CNAppCategoryInfo info = null;
        try {
            info = highlightList.get(0);
        } catch (Exception e) {
            PlayerLog.logError(e.getMessage());
        }

        // Without a first entry the container stays visible but gets no click listener.
        if (info != null) {
            highlightContainer.setTag(info);
            highlightContainer.setOnClickListener(highlightClickListener);
        }
    }
    /** 매거진 영역 초기화. */
    private void setupMagazineSection() {
        // Same flow as the highlight section, keyed LNB_MAGAZINE, with the magazine title resource
        // as its fallback.
        magazineContainer = (LinearLayout)rootView.findViewById(R.id.magazine_container);
        TextView sectionTitleView = (TextView)rootView.findViewById(R.id.magazine_list_header).findViewById(R.id.header_title);
        ImageView toggleView = (ImageView)rootView.findViewById(R.id.magazine_list_header).findViewById(R.id.btn_expand_toggle);
        toggleView.setVisibility(View.GONE);

        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info :categoryList) {
                if (info != null && MENU_CODE_MAGAZINE.equals(info.getCategoryUniqueKey()))
                    sectionTitleView.setText(info.getCategoryName());
            }
        } else {
            sectionTitleView.setText(getString(R.string.tving_magazine_title));
        }

        if (sectionTitleView != null && TextUtils.isEmpty(sectionTitleView.getText()))
            sectionTitleView.setText(getString(R.string.tving_magazine_title));

        if (magazineList != null && magazineList.isEmpty()) {
            magazineContainer.setVisibility(View.GONE);
            return;
        }

        magazineContainer.setVisibility(View.VISIBLE);

        // The first magazineList entry becomes the tag that magazineClickListener hands to
        // openMagazine.
        CNAppCategoryInfo info = null;
        try {
            info = magazineList.get(0);
        } catch (Exception e) {
            PlayerLog.logError(e.getMessage());
        }

        if (info != null) {
            magazineContainer.setTag(info);
            magazineContainer.setOnClickListener(magazineClickListener);
        }
    }
    /** 픽클립 영역 초기화. */
    private void setupPickClipSection() {
        // Same flow keyed LNB_PICK_CLIP. The tagged entry is only checked for presence, because
        // openPickClip takes no category.
        pickClipContainer = (LinearLayout)rootView.findViewById(R.id.pick_clip_container);
        TextView sectionTitleView = (TextView)rootView.findViewById(R.id.pick_clip_list_header).findViewById(R.id.header_title);
        ImageView toggleView = (ImageView)rootView.findViewById(R.id.pick_clip_list_header).findViewById(R.id.btn_expand_toggle);
        toggleView.setVisibility(View.GONE);

        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info :categoryList) {
                if (info != null && MENU_CODE_PICK_CLIP.equals(info.getCategoryUniqueKey()))
                    sectionTitleView.setText(info.getCategoryName());
            }
        } else {
            sectionTitleView.setText(getString(R.string.tving_pick_clip_title));
        }

        if (sectionTitleView != null && TextUtils.isEmpty(sectionTitleView.getText()))
            sectionTitleView.setText(getString(R.string.tving_pick_clip_title));

        if (pickClipList != null && pickClipList.isEmpty()) {
            pickClipContainer.setVisibility(View.GONE);
            return;
        }

        pickClipContainer.setVisibility(View.VISIBLE);

        // An empty list already returned above. Reaching this point with a null list makes get
        // throw, so the container ends up with no listener.
        CNAppCategoryInfo info = null;
        try {
            info = pickClipList.get(0);
        } catch (Exception e) {
            PlayerLog.logError(e.getMessage());
        }

        if (info != null) {
            pickClipContainer.setTag(info);
            pickClipContainer.setOnClickListener(pickClipClickListener);
        }
    }
    /** 키즈 메뉴 영역 초기화. */
    private void setupKidsSection() {
        // Same flow keyed LNB_KIDS, with the kids title resource as its fallback. A click opens
        // the kids screen.
        kidsContainer = (LinearLayout)rootView.findViewById(R.id.kids_container);
        TextView sectionTitleView = (TextView)rootView.findViewById(R.id.kids_list_header).findViewById(R.id.header_title);
        ImageView toggleView = (ImageView)rootView.findViewById(R.id.kids_list_header).findViewById(R.id.btn_expand_toggle);
        toggleView.setVisibility(View.GONE);

        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info :categoryList) {
                if (info != null && MENU_CODE_KIDS.equals(info.getCategoryUniqueKey()))
                    sectionTitleView.setText(info.getCategoryName());
            }
        } else {
            sectionTitleView.setText(getString(R.string.tving_kids_title));
        }

        if (sectionTitleView != null && TextUtils.isEmpty(sectionTitleView.getText()))
            sectionTitleView.setText(getString(R.string.tving_kids_title));

        if (kidsList != null && kidsList.isEmpty()) {
            kidsContainer.setVisibility(View.GONE);
            return;
        }

        kidsContainer.setVisibility(View.VISIBLE);

        // The tag only has to be a CNAppCategoryInfo for kidsClickListener to act, because
        // openKids does not read it.
        CNAppCategoryInfo info = null;
        try {
            info = kidsList.get(0);
        } catch (Exception e) {
            PlayerLog.logError(e.getMessage());
        }

        if (info != null) {
            kidsContainer.setTag(info);
            kidsContainer.setOnClickListener(kidsClickListener);
        }
    }
    /** 프로야구 메뉴 영역 초기화. */
    private void setupBaseballSection() {
        // Same flow keyed LNB_BASEBALL. A click opens the baseball screen through ContentLauncher
        // without reading the tagged entry's fields.
        baseballContainer = (LinearLayout)rootView.findViewById(R.id.baseball_container);
        TextView sectionTitleView = (TextView)rootView.findViewById(R.id.baseball_list_header).findViewById(R.id.header_title);
        ImageView toggleView = (ImageView)rootView.findViewById(R.id.baseball_list_header).findViewById(R.id.btn_expand_toggle);
        toggleView.setVisibility(View.GONE);

        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info :categoryList) {
                if (info != null && MENU_CODE_BASEBALL.equals(info.getCategoryUniqueKey()))
                    sectionTitleView.setText(info.getCategoryName());
            }
        } else {
            sectionTitleView.setText(getString(R.string.gnb_baseball_title));
        }

        if (sectionTitleView != null && TextUtils.isEmpty(sectionTitleView.getText()))
            sectionTitleView.setText(getString(R.string.gnb_baseball_title));

        if (baseballList != null && baseballList.isEmpty()) {
            baseballContainer.setVisibility(View.GONE);
            return;
        }

        baseballContainer.setVisibility(View.VISIBLE);

        CNAppCategoryInfo info = null;
        try {
            info = baseballList.get(0);
        } catch (Exception e) {
            PlayerLog.logError(e.getMessage());
        }

        if (info != null) {
            baseballContainer.setTag(info);
            baseballContainer.setOnClickListener(baseballClickListener);
        }
    }
    /** 채널 영역 초기화. */
    private void setupChannelSection(LayoutInflater layoutInflater) {
        // Built like the program section, but rows go to channelClickListener, which opens a
        // channel by position instead of by category.
        channelContainer = (LinearLayout)rootView.findViewById(R.id.channel_container);
        channelChild = (LinearLayout)rootView.findViewById(R.id.channel_child);
        TextView sectionTitleView = (TextView)rootView.findViewById(R.id.channel_list_header).findViewById(R.id.header_title);
        ImageView toggleView = (ImageView)rootView.findViewById(R.id.channel_list_header).findViewById(R.id.btn_expand_toggle);
        // The arrow is stored on the child list so toggleSection can flip it when
        // channel_container is tapped.
        channelChild.setTag(toggleView);

        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info :categoryList) {
                if (info != null && MENU_CODE_CHANNEL.equals(info.getCategoryUniqueKey()))
                    sectionTitleView.setText(info.getCategoryName());
            }
        } else {
            sectionTitleView.setText(getString(R.string.gnb_channel_title));
        }

        if (sectionTitleView != null && TextUtils.isEmpty(sectionTitleView.getText()))
            sectionTitleView.setText(getString(R.string.gnb_channel_title));

        if (channelList != null && channelList.isEmpty()) {
            channelContainer.setVisibility(View.GONE);
            return;
        }

        channelContainer.setVisibility(View.VISIBLE);

        try {
            for (CNAppCategoryInfo info :channelList) {
                View channelChildItem = layoutInflater.inflate(R.layout.layout_draw_list_category, null);
                TextView titleView = (TextView)channelChildItem.findViewById(R.id.tv_category_title);
                titleView.setText(info.getCategoryName());

                // Each entry's index is written back into the shared object, and the channel
                // screen is opened by that index. For example, three channels get 0, 1 and 2.
                // indexOf uses equals, so two equal entries both get the first position.
                info.setCategoryIndex(channelList.indexOf(info));
                channelChildItem.setTag(info);
                channelChildItem.setOnClickListener(channelClickListener);
                channelChild.addView(channelChildItem);
            }
        } catch (Exception e) {
            PlayerLog.logError(e.getMessage());
        }

        // The channel list joins the accordion only with two or more rows, so that expanding it
        // collapses any other expanded list.
        if (channelChild.getChildCount() > 1) {
            expandableLists.add(channelChild);
            expandToggles.add(toggleView);
        }

        channelContainer.setOnClickListener(this);
    }
    /** 영화 영역 초기화. */
    private void setupMovieSection(LayoutInflater layoutInflater) {
        // Built like the program section, keyed LNB_MOVIE. Movie rows also use
        // contentClickListener, which tells the two apart by key when it records analytics.
        movieContainer = (LinearLayout)rootView.findViewById(R.id.movie_container);
        movieChild = (LinearLayout)rootView.findViewById(R.id.movie_child);
        TextView sectionTitleView = (TextView)rootView.findViewById(R.id.movie_list_header).findViewById(R.id.header_title);
        ImageView toggleView = (ImageView)rootView.findViewById(R.id.movie_list_header).findViewById(R.id.btn_expand_toggle);
        movieChild.setTag(toggleView);

        if (categoryList != null && categoryList.size() > 0) {
            for (CNAppCategoryInfo info :categoryList) {
                if (info != null && MENU_CODE_MOVIE.equals(info.getCategoryUniqueKey()))
                    sectionTitleView.setText(info.getCategoryName());
            }
        } else {
            sectionTitleView.setText(getString(R.string.gnb_movie_title));
        }

        if (sectionTitleView != null && TextUtils.isEmpty(sectionTitleView.getText()))
            sectionTitleView.setText(getString(R.string.gnb_movie_title));

        if (movieList != null && movieList.isEmpty()) {
            movieContainer.setVisibility(View.GONE);
            return;
        }

        movieContainer.setVisibility(View.VISIBLE);

        // Rows are tagged with their entries, and a click passes the entry to openCategory.
        for (CNAppCategoryInfo info :movieList) {
            View movieChildItem = layoutInflater.inflate(R.layout.layout_draw_list_category, null);
            TextView titleView = (TextView)movieChildItem.findViewById(R.id.tv_category_title);
            titleView.setText(info.getCategoryName());

            movieChildItem.setTag(info);
            movieChildItem.setOnClickListener(contentClickListener);
            movieChild.addView(movieChildItem);
        }

        // Needs at least two rows to take part in the accordion. The container still toggles
        // through onClick either way.
        if (movieChild.getChildCount() > 1) {
            expandableLists.add(movieChild);
            expandToggles.add(toggleView);
        }
        movieContainer.setOnClickListener(this);
    }
    /** 하단 메뉴 초기화. */
    private void setupFooterMenu() {
        // The three footer links share footerClickListener, which switches on view id and then
        // closes the drawer.
        utilizeView = (TextView)rootView.findViewById(R.id.tv_utilize);
        eventView = (TextView)rootView.findViewById(R.id.tv_event);
        scheduleView = (TextView)rootView.findViewById(R.id.tv_schedule);

        utilizeView.setOnClickListener(footerClickListener);
        eventView.setOnClickListener(footerClickListener);
        scheduleView.setOnClickListener(footerClickListener);
    }
    /** 배너 영역 초기화. */
    private void setupMallBanner() {
        // The mall image is a footer target too. Its click uses bannerInfo if mapping has filled
        // it, otherwise a default link.
        tvingMallContainer = (LinearLayout)rootView.findViewById(R.id.ll_tving_mall_container);
        tvingMallButton = (ImageView)rootView.findViewById(R.id.iv_tving_mall);
        tvingMallButton.setOnClickListener(footerClickListener);

        requestMallBanner();
    }

    /** View attach. */
    public void attach(Activity activity, DrawerLayout drawerLayout) {
        // Precondition: onCreateView has run, because buildMenu looks up views in rootView, and
        // the list setters have been called, because the sections read the lists only here.
        this.activity = activity;

        // The class name is kept for isCurrentActivity. isMainActivity is true only for exactly
        // CNMainActivity, because the comparison is on the name, so a subclass does not match.
        activityClassName = activity.getClass().getName();
        if (CNMainActivity.class.getName().equals(activityClassName)) {
            isMainActivity = true;
        }

        this.drawerLayout = drawerLayout;
        // The toggle's open and closed callbacks are empty. It is created only to link the action
        // bar indicator to the drawer, and app_name serves as both accessibility description.
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerClosed(View drawerView) {
            }
            @Override
            public void onDrawerOpened(View drawerView) {
            }
        };

        // syncState is posted to the drawer's message queue, so it runs after the current pass
        // instead of immediately inside attach.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
        // onDestroy removes this listener again.
        drawerLayout.addDrawerListener(drawerToggle);

        // 메뉴 빌드.
        buildMenu();
    }

    /** 몰 데이터 요청. */
    private void requestMallBanner() {
        // Called once from setupMallBanner. The result comes back asynchronously through
        // responseCallback.
        Logger.log(">> requestMall()");

        // The handler and BannerDataManager are created lazily and then reused for any later
        // request.
        if (responseCallback == null) {
            responseCallback = new NavigationDrawerFragment.ApiResponseHandler();
        }
        if (dataRequest == null) {
            dataRequest = new BannerDataManager(getActivity(), responseCallback);
        }

        // The mall type doubles as the request id. BannerDataManager reports back with it as
        // nReqId, which ApiResponseHandler uses to choose how to parse.
        requestCode = TVING_MALL_TYPE;
        dataRequest.requestBanner(requestCode);
    }

    /** 핸들러 획득. */
    private NavigationDrawerFragment.MappingCallback obtainCallback(int type) {
        // A single MappingCallback is shared, and each call overwrites its type. If two responses
        // are being parsed at once, both are mapped with the type that was set last.
        if (callback == null) {
            callback = new NavigationDrawerFragment.MappingCallback();
        }

        callback.setRequestType(type);
        return callback;
    }
    /** Drawer 데이터 요청에 대한 콜백 핸들러. API별 요청 분기. */
    private class ApiResponseHandler implements ResultCallback<String> {
        @Override
        public void onResult(int nReqId,  String schemeOrSID) {
            // nReqId is the request type sent by requestMallBanner, and the string is either a
            // scheme or an id to fetch, depending on the branch below.
            Logger.debug(">> [nReqId:" + nReqId + "] = " + schemeOrSID);

            // The parser is created on the first response and kept for later ones.
            if (apiClient == null) {
                apiClient = new CNJsonParser();
            }

            // A negative id stops here, before any parsing or mapping.
            if (nReqId < 0) return;

            switch (nReqId) {
                // The TV type goes through request and the mall type through requestData. Both
                // report to the same MappingCallback, and its type tells the results apart.
                case TVING_TV_TYPE:
                    apiClient.request(schemeOrSID, obtainCallback(nReqId));
                    break;
                case TVING_MALL_TYPE:
                    apiClient.requestData(schemeOrSID, obtainCallback(nReqId));
                    break;
                default:
                    break;
            }
        }
    }

    /** 콜백 핸들러. 서버에서 받은 데이터로 객체 매핑 처리. */
    private class MappingCallback implements CNJsonParser.CNParserListener {
        /**
         * The type stays at -1 until obtainCallback sets it, and -1 falls to the default case,
         * which maps nothing.
         */
        private int requestType = -1;

        public void setRequestType(int type) {
            requestType = type;
        }

        @Override
        public void onParsingComplete(final Object object) {
            // A null result or a non-list result ends here. For the mall type the button gets the
            // built-in banner image, so the footer never stays blank.
            if (object == null || !(object instanceof ArrayList)) {
                if (requestType == TVING_MALL_TYPE) {
                    if (tvingMallButton != null) {
                        tvingMallButton.setBackgroundResource(R.drawable.img_banner_mall);
                    }
                }

                return;
            }

            switch (requestType) {
                case TVING_TV_TYPE:
                    mapTvingData(object);
                    break;
                case TVING_MALL_TYPE:
                    // Mall mapping exceptions are logged here. TV mapping catches its own
                    // exceptions.
                    try {
                        mapMallData(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                        PlayerLog.logError(e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** Mall 데이터 객체 매핑. */
    private void mapMallData(final Object object) throws Exception {
        // Reads only the first list element, and only if it is a CNBannerInfo. Any other shape
        // falls back to the built-in drawable.
        Logger.log(">> doTvingMallDataMapping()");

        ArrayList tmpList = (ArrayList) object;

        if (tmpList != null && tmpList.size() > 0 && tmpList.get(0) instanceof CNBannerInfo) {
            // Stored for footerClickListener, which uses the banner's link URL when the mall image
            // is tapped.
            bannerInfo = (CNBannerInfo)tmpList.get(0);

            ImageLoader.displayImage(bannerInfo.getBannerImageUrl(), tvingMallButton, R.drawable.img_banner_mall);

            // An empty image URL keeps the built-in drawable as the background instead of loading
            // a remote image.
            if (!TextUtils.isEmpty(bannerInfo.getBannerImageUrl())) {
                ImageLoader.displayImage(bannerInfo.getBannerImageUrl(), tvingMallButton, false);
            } else if (tvingMallButton != null) {
                tvingMallButton.setBackgroundResource(R.drawable.img_banner_mall);
            }
        } else {
            if (tvingMallButton != null) {
                tvingMallButton.setBackgroundResource(R.drawable.img_banner_mall);
            }
        }
    }

    /** 컨텐츠 데이터 객체 매핑. */
    private void mapTvingData(final Object object) {
        // Sets contentCode from the first element: a CNChannelInfo gives its channel code, and any
        // other content gives its content code.
        Logger.log(">> doTvingTVDataMapping()");

        try {
            ArrayList<CNBaseContentInfo> tmpList = (ArrayList<CNBaseContentInfo>) object;
            // An empty list or wrong element type throws here. The catch below swallows it, and
            // contentCode keeps its previous value.
            CNBaseContentInfo info = tmpList.get(0);

            if (info instanceof CNChannelInfo) {
                contentCode = ((CNChannelInfo) info).getChannelCode();
            } else {
                contentCode = info.getContentCode();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    /**
     * Handles the header: the MyTving icon, both login containers, and the settings icon. Every
     * branch closes the left drawer.
     */
    private OnClickListener drawerClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.log(">> processLoginOnclick() ");

            switch (v.getId()) {
                case R.id.iv_mytving:
                case R.id.ll_login_container:
                    // Opens MyTving only when logged in and not already there. Any other case,
                    // including a logged-in user already on MyTving, goes to startLogin, which
                    // does nothing while on the login screen.
                    if (LoginManager.isLoggedIn() && !isCurrentActivity(CNMyTvingActivity.class)) {
                        Intent intent = new Intent(getActivity(), CNMyTvingActivity.class);
                        intent.putExtra("setDownload", "N");
                        // REORDER_TO_FRONT brings an existing MyTving instance forward instead of
                        // stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        getActivity().startActivity(intent);


                        /** Analytics*/
                        EventTracker.track("APP_MENU", "MYTVING", "마이티빙");
                        Logger.log("ga log event click : APP_MENU MYTVING 마이티빙");
                    } else {
                        startLogin();
                    }
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    break;
                case R.id.ll_not_login_container:
                    Logger.log("dev>>>> login btn clicked");
                    startLogin();
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    break;
                case R.id.iv_setting:
                    ContentLauncher.openSetting(NavigationDrawerFragment.this.getActivity());

                    /** Analytics*/
                    EventTracker.track("APP_FOOTER", "LNB_COMMON_HALF", "설정");
                    Logger.log("ga log event click : APP_FOOTER LNB_COMMON_HALF 설정");
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    break;
                default:
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    break;
            }
        }
    };

    /**
     * Handles program and movie rows. Both kinds open the tagged category, and only the analytics
     * differ by key.
     */
    private OnClickListener contentClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.log(">> processContentOnclick()");
            CNAppCategoryInfo info = null;
            try {
                // instanceof is false for a null tag, so info stays null and the click does
                // nothing.
                if (v.getTag() instanceof CNAppCategoryInfo)
                    info = (CNAppCategoryInfo)v.getTag();
            } catch (Exception e) {
                e.getStackTrace();
            }

            if (info != null) {
                Logger.log("++ category_name :  " + info.getCategoryName());

                // The key is upper-cased before the substring test. For example "LNB_PROGRAM"
                // becomes "LNB_PROGRAM" and contains "PROG", so it is logged as a replay menu. A
                // key with neither substring skips analytics but still opens.
                if (info.getCategoryUniqueKey().toUpperCase().contains("PROG")) {
                    AnalyticsTracker.sendCode("A000003");

                    // GA
                    EventTracker.track("APP_MENU", "LNB_MENU", "다시보기>" + info.getCategoryName());
                    Logger.log("ga log event click : APP_MENU LNB_MENU 다시보기>" + info.getCategoryName());
                } else if (info.getCategoryUniqueKey().toUpperCase().contains("MOVIE")) {
                    AnalyticsTracker.sendCode("A000004");

                    // GA
                    EventTracker.track("APP_MENU", "LNB_MENU", "영화>" + info.getCategoryName());
                    Logger.log("ga log event click : APP_MENU LNB_MENU 영화>" + info.getCategoryName());
                }

                openCategory(info);
            }
        }
    };

    /**
     * Handles channel rows. It opens the live channel at the index set in setupChannelSection, and
     * it finishes the host only when it is exactly the baseball main screen.
     */
    private OnClickListener channelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.log(">> processChannelOnclick()");

            CNAppCategoryInfo info = null;
            try {
                if (v.getTag() instanceof CNAppCategoryInfo)
                    info = (CNAppCategoryInfo)v.getTag();
            } catch (Exception e) {
                e.getStackTrace();
            }

            if (info != null) {
                AnalyticsTracker.sendCode("A000002");
                // GA
                EventTracker.track("APP_MENU", "LNB_MENU", "라이브>" + info.getCategoryName());
                Logger.log("ga log event click : APP_MENU LNB_MENU 라이브>" + info.getCategoryName());

                Logger.log("++ category_name :  " + info.getCategoryName());
                closeDrawer();
                // The index is the row's position in channelList, which setupChannelSection wrote
                // into the entry.
                ContentLauncher.openChannel(getActivity(), info.getCategoryIndex());
                if (activity.getClass().equals(CNBaseballMainActivity.class)) {
                    activity.finish();
                }
            }
        }
    };

    /**
     * Handles the highlight container, which is tagged with highlightList's first entry, and
     * passes that entry to openChannelUrl.
     */
    private OnClickListener highlightClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.log(">> processHighlightOnclick()");

            try {
                if (v.getTag() instanceof CNAppCategoryInfo) {
                    CNAppCategoryInfo info = (CNAppCategoryInfo)v.getTag();
                    if (info != null) {
                        AnalyticsTracker.sendCode("A000005");
                        openChannelUrl(info);
                    }
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    };

    /**
     * Handles the pick clip container. Analytics are recorded whenever the tag is a
     * CNAppCategoryInfo.
     */
    private OnClickListener pickClipClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.log(">> processHighlightOnclick()");

            try {
                if (v.getTag() instanceof CNAppCategoryInfo) {
                    CNAppCategoryInfo info = (CNAppCategoryInfo)v.getTag();
                    if (info != null) {
                        openPickClip();
                    }

                    /** Analytics*/
                    EventTracker.track("APP_MENU", "LNB_MENU", "픽클");
                    Logger.log("ga log event click : APP_MENU LNB_MENU 픽클");
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    };

    /**
     * Handles the kids container. Like pick clip, it checks the tag's type but opens the kids
     * screen without reading the tag.
     */
    private OnClickListener kidsClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.log(">> processHighlightOnclick()");

            try {
                if (v.getTag() instanceof CNAppCategoryInfo) {
                    CNAppCategoryInfo info = (CNAppCategoryInfo)v.getTag();
                    if (info != null) {
                        openKids();
                    }

                    /** Analytics*/
                    EventTracker.track("APP_MENU", "LNB_MENU", "키즈");
                    Logger.log("ga log event click : APP_MENU LNB_MENU 키즈");
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    };

    /**
     * Handles the magazine container. The analytics event is recorded even when the tag is
     * missing, because it sits outside the null check.
     */
    private OnClickListener magazineClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.log(">> processContentOnclick()");
            CNAppCategoryInfo info = null;
            try {
                if (v.getTag() instanceof CNAppCategoryInfo)
                    info = (CNAppCategoryInfo)v.getTag();
            } catch (Exception e) {
                e.getStackTrace();
            }

            if (info != null) {
                Logger.log("++ category_name :  " + info.getCategoryName());

                openMagazine(info);
            }


            /** Analytics*/
            EventTracker.track("APP_MENU", "LNB_MENU", "매거진");
            Logger.log("ga log event click : APP_MENU LNB_MENU 매거진");
        }
    };

    /**
     * Handles the baseball container. It opens the baseball screen and then closes the drawer,
     * while the tag only gates the action.
     */
    private OnClickListener baseballClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.log(">> processBaseballOnclick()");

            try {
                if (v.getTag() instanceof CNAppCategoryInfo) {
                    CNAppCategoryInfo info = (CNAppCategoryInfo)v.getTag();
                    if (info != null) {
                        ContentLauncher.openBaseball(getContext(), null, true);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }

                    /** Analytics*/
                    EventTracker.track("APP_MENU", "LNB_MENU", "프로야구");
                    Logger.log("ga log event click : APP_MENU LNB_MENU 프로야구");
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    };

    /**
     * Handles the footer links and the mall image. After the switch it always closes the drawer,
     * and it finishes the host when that is exactly the baseball main screen.
     */
    private OnClickListener footerClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.log(">> processFooterOnclick() " + v.getTag());
            switch (v.getId()) {
                case R.id.tv_utilize:
                    AnalyticsTracker.sendCode("A000010");
                    ContentLauncher.openUtilize(NavigationDrawerFragment.this.getActivity());

                    /** Analytics*/
                    EventTracker.track("APP_FOOTER", "LNB_COMMON_HALF", "이용권");
                    Logger.log("ga log event click : APP_FOOTER LNB_COMMON_HALF 이용권");
                    break;
                case R.id.tv_event:
                    AnalyticsTracker.sendCode("A000014");
                    ContentLauncher.openEvent(NavigationDrawerFragment.this.getActivity());

                    /** Analytics*/
                    EventTracker.track("APP_FOOTER", "LNB_COMMON_HALF", "이벤트");
                    Logger.log("ga log event click : APP_FOOTER LNB_COMMON_HALF 이벤트");
                    break;
                case R.id.tv_schedule:
                    AnalyticsTracker.sendCode("A000013");
                    ContentLauncher.openSchedule(NavigationDrawerFragment.this.getActivity());

                    /** Analytics*/
                    EventTracker.track("APP_FOOTER", "LNB_COMMON_HALF", "편성표");
                    Logger.log("ga log event click : APP_FOOTER LNB_COMMON_HALF 편성표");
                    break;
                case R.id.iv_tving_mall:
                    AnalyticsTracker.sendCode("A000009");
                    // The link comes from the mapped banner when one with a non-empty link exists.
                    // Otherwise the string resource's default mall address is used.
                    if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getBannerLinkUrl())) {
                        ContentLauncher.openUrl(getActivity(), bannerInfo.getBannerLinkUrl());
                    } else {
                        ContentLauncher.openUrl(getActivity(), getString(R.string.tving_mall_defaulr_url));
                    }

                    /** Analytics*/
                    EventTracker.track("APP_FOOTER", "TVINGMALL", "티빙몰 바로가기");
                    Logger.log("ga log event click : APP_FOOTER TVINGMALL 티빙몰 바로가기");
                    break;
                case R.id.iv_setting:
                    ContentLauncher.openSetting(NavigationDrawerFragment.this.getActivity());

                    /** Analytics*/
                    EventTracker.track("APP_FOOTER", "LNB_COMMON_HALF", "설정");
                    Logger.log("ga log event click : APP_FOOTER LNB_COMMON_HALF 설정");
                    break;
                default:
                    break;
            }
            // Runs for every id, including ids not handled by the switch.
            drawerLayout.closeDrawer(Gravity.LEFT);

            if (activity.getClass().equals(CNBaseballMainActivity.class)) {
                activity.finish();
            }
        }
    };

    /** 로그인 시작. */
    private void startLogin() {
        // Does nothing while the host already is the login screen, so a second login screen is not
        // stacked.
        if (!isCurrentActivity(CNLoginActivity.class)) {
            Intent intent = new Intent(getActivity(), CNLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The current screen's class name is passed along, for the login screen to use as its
            // redirect target.
            intent.putExtra("RedirectActivity", getActivity().getClass().getName());

            // The request is started from the host activity, so the result with code 778 is
            // delivered to the activity's onActivityResult, not to this fragment.
            getActivity().startActivityForResult(intent, BUNDLE_KEY_REQUEST_CODE_LOGIN);

            /** Analytics*/
            EventTracker.track("APP_MENU", "MYTVING", "로그인");
            Logger.log("ga log event click : APP_MENU MYTVING 로그인");
        }
    }

    /**
     * Container clicks registered with this fragment in the program, channel and movie setups.
     * Each one toggles its child list, and all but the highlight case record a menu event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.movie_container:
                toggleSection(movieChild);
                EventTracker.track("APP_MENU", "LNB_MENU", "영화");
                Logger.log("ga log event click : APP_MENU LNB_MENU 영화");
                break;
            case R.id.channel_container:
                toggleSection(channelChild);
                EventTracker.track("APP_MENU", "LNB_MENU", "라이브");
                Logger.log("ga log event click : APP_MENU LNB_MENU 라이브");
                break;
            case R.id.highlight_container:
                toggleSection(highlightChild);
                break;

            case R.id.program_container:
                toggleSection(programChild);
                EventTracker.track("APP_MENU", "LNB_MENU", "다시보기");
                Logger.log("ga log event click : APP_MENU LNB_MENU 다시보기");
                break;
            default:
                break;
        }
    }
    /** 섹션 토글. */
    private void toggleSection(View section) {
        // The tag is the arrow set during section setup. Without it the section is left unchanged.
        ImageView toggle = (ImageView)section.getTag();
        if (toggle == null) return;

        // A visible list collapses, and its arrow turns to point down.
        if (section.getVisibility() == View.VISIBLE) {
            ViewAnimationHelper.collapse(section);
            toggle.setBackgroundResource(R.drawable.btn_drawer_down_arrow);
        } else {
            // 확장할 때만 카테고리 페이지 뷰를 보낸다.
            if (section.equals(programChild)) {
                AnalyticsTracker.setPage("/android/program/genre/");
                AnalyticsTracker.setSubPage("/android/program/genre/list/");
            } else if (section.equals(movieChild)) {
                AnalyticsTracker.setPage("/android/movie/genre/");
                AnalyticsTracker.setSubPage("/android/movie/genre/list/");
            }

            ViewAnimationHelper.expand(section);
            toggle.setBackgroundResource(R.drawable.btn_drawer_up_arrow);

            // Accordion rule: expanding one registered list collapses every other visible one. For
            // example, with program and channel registered and program open, expanding channel
            // collapses program and resets its arrow.
            for (int i=0; i < expandableLists.size(); i++) {
                if (expandableLists.get(i) != section && expandableLists.get(i).getVisibility() == View.VISIBLE) {
                    ViewAnimationHelper.collapse(expandableLists.get(i));
                    expandToggles.get(i).setBackgroundResource(R.drawable.btn_drawer_down_arrow);
                }
            }
        }
    }

    /**
     * Analytics tracking runs while the fragment is started, and onStop stops it, so start and
     * stop stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();

        AnalyticsTracker.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        AnalyticsTracker.stop();
    }

    /**
     * Closes the drawer before launching the category, and finishes the host only when its class
     * is exactly CNBaseballMainActivity.
     */
    public void openCategory(CNAppCategoryInfo info) {
        closeDrawer();
        ContentLauncher.openCategory(getActivity(), info);
        if (activity.getClass().equals(CNBaseballMainActivity.class)) {
            activity.finish();
        }
    }

    /**
     * The pick clip screen is opened with a null second argument, so no category is passed on.
     */
    public void openPickClip() {
        closeDrawer();
        ContentLauncher.openPickClip((Context) getActivity(), null);
    }

    /**
     * Closes the drawer, then opens the kids screen. The host is not finished here.
     */
    public void openKids() {
        closeDrawer();
        ContentLauncher.openKids(getActivity());
    }

    public void openChannelUrl(CNAppCategoryInfo info) {
        closeDrawer();

        // An empty channel code skips the rewrite and is passed on as it is.
        String channelCode = info.getChannelCode();
        if (!TextUtils.isEmpty(channelCode)) {
            if (CNApplication.getAppId().equals("tving")) {
                channelCode = channelCode.replace("http://m.video-portal.example", UrlBuilder.TVING_HOST);
            } else if (CNApplication.getAppId().equals("dev")) {
                channelCode = channelCode.replace("http://m.video-portal.example", UrlBuilder.DEV_HOST);
            } else {
                channelCode = channelCode.replace("http://m.video-portal.example", UrlBuilder.DEFAULT_HOST);
            }
        }


        ContentLauncher.openChannelUrl(getActivity(), channelCode, info.getCategoryName());
        if (activity.getClass().equals(CNBaseballMainActivity.class)) {
            activity.finish();
        }
    }

    /**
     * Closes the drawer and opens the magazine with its category entry. The host is not finished
     * here.
     */
    public void openMagazine(CNAppCategoryInfo info) {
        closeDrawer();
        ContentLauncher.openMagazine(getActivity(), info);
    }
    /** Drawer 닫기. */
    private void closeDrawer() {
        // Guarded because drawerLayout is only set in attach.
        if (drawerLayout != null)
            drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /** 액티비티 종류 확인. */
    private boolean isCurrentActivity(Class<?> className) {
        // Exact class-name match against the name stored in attach. Before attach the stored name
        // is null, so this returns false.
        return !TextUtils.isEmpty(activityClassName) && activityClassName.equals(className.getName());
    }

    /**
     * Resets the drawer's scroll position. The SDK check gates setScrollY, and any exception is
     * logged instead of thrown.
     */
    public void scrollToTop(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                scrollView.setScrollY(0);
            }
        } catch (Exception e) {
            PlayerLog.logError(e.getMessage());
        }
    }


    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }
    /**
     * Set in onCreateView and read only by scrollToTop.
     */
    private ScrollView scrollView = null;

    /**
     * Like the other setters, this stores the caller's list reference and takes effect only when
     * attach builds the menu. An empty list hides the section, but null does not.
     */
    public void setProgramList(ArrayList<CNAppCategoryInfo> programList) {
        this.programList = programList;
    }

    public void setChannelList(ArrayList<CNAppCategoryInfo> channelList) {
        this.channelList = channelList;
    }

    public void setHighlightList(ArrayList<CNAppCategoryInfo> highlightList) {
        this.highlightList = highlightList;
    }

    public void setMovieList(ArrayList<CNAppCategoryInfo> movieList) {
        this.movieList = movieList;
    }

    /**
     * Decides which sections attach builds, in which order, and their titles.
     */
    public void setCategoryList(ArrayList<CNAppCategoryInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public void setBaseballList(ArrayList<CNAppCategoryInfo> baseballList) {
        this.baseballList = baseballList;
    }

    public void setMagazineList(ArrayList<CNAppCategoryInfo> magazineList) {
        this.magazineList = magazineList;
    }

    public void setPickClipList(ArrayList<CNAppCategoryInfo> pickClipList) {
        this.pickClipList = pickClipList;
    }

    public void setKidsList(ArrayList<CNAppCategoryInfo> kidsList) {
        this.kidsList = kidsList;
    }

}
