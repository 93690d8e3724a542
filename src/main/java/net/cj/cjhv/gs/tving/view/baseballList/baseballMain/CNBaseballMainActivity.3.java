package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnPlayerButtonClickListener;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.listener.OnVideoViewGesturesListener;
import com.ralromex.player.util.PlayerLog;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.customview.PlayListPageFragment;
import net.cj.cjhv.gs.tving.common.customview.PlayListPagerAdapter;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseBallSchedulesInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseballTeamDataInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.baseballList.skObserver.CNAlarmChangeReceiver;
import net.cj.cjhv.gs.tving.view.baseballList.widget.BaseballTab;
import net.cj.cjhv.gs.tving.view.baseballList.widget.TeamLogoView;
import net.cj.cjhv.gs.tving.view.main.WorkaroundNestedScrollView;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListLeftView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListRightView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.full.PlayListPageProvider;
import net.cj.cjhv.gs.tving.view.player.full.RecommendFragment;
import net.cj.cjhv.gs.tving.view.player.full.page.PlayListFactory;
import net.cj.cjhv.gs.tving.view.player.full.recommend.ChannelRecommendPage;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastManager;

public class CNBaseballMainActivity extends CNParentsBaseballMainActivity implements
        net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver.NetworkStateListener,
        net.cj.cjhv.gs.tving.view.base.ActivityCallbacks.ActivityListener {

    private String contentCode;
    private String channelCode;
    private boolean isTeamSelected;
    private boolean isMyTeamMode;
    private BannerDataManager adManager;
    private ResponseHandler resultHandler;
    private CNBaseContentInfo streamInfo;
    private LinearLayout contentLayout;
    private PlayerController playerController;
    private CNPlayListView leftPlayList;
    private CNPlayListView leftSideMenu;
    private boolean isPlayListReady;
    private boolean[] playListChecked;
    private FrameLayout coverFrame;
    private LinearLayout adIndicatorLayout;
    private LinearLayout adOverlay;
    private PlayerController adPlayerManager;
    private TvingPlayerLayout playerLayout2;
    private RelativeLayout footerLayout;
    private String intentCode;
    private String intentParam;
    private boolean doNotAutoResume;
    private boolean miniPlayMode;
    private ActivityCallbacks listener;
    private CNNetworkStateChangeReceiver networkReceiver;
    private CNAlarmChangeReceiver alarmReceiver;
    private LinearLayout controlBar;
    private AppBarLayout appBarLayout;
    private CNBaseBallSchedulesInfo schedulesInfo;
    private ArrayList<CNScheduleInfo> scheduleList;
    private ArrayList<CNBaseballTeamDataInfo> teamDataList;
    private TeamLogoView logoListView;
    private WorkaroundNestedScrollView scrollView;
    private TextView adCountdownText;
    private TextView adCountText;
    protected CNJsonParser dataRequester;
    private int contentType;
    private boolean isLoaded;
    private String currentCategory;
    private boolean needsReload;
    private CastManager castManager;
    private String exitUrl;
    private boolean isBackBlocked;
    private int adCount;
    private Timer progressTimer;
    private int adIndex;
    private AtomicBoolean isAdPending;
    private boolean isAdLoaded;
    private NestedScrollView.OnScrollChangeListener scrollListener;
    private ResultCallback<String> messageListener;
    private OnPlayerButtonClickListener playerButtonListener;
    private PlayerController.EventListener playerEventListener;
    private OnVideoViewGesturesListener gestureListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private BroadcastReceiver alarmBroadcastReceiver;
    private OnToolbarVisibilityChangeListener toolbarVisibilityListener;

    private class ResponseHandler extends CNJsonParser.CNParserListener {
        private int commandId = -1;

        public void setCode(int code) {
            commandId = code;
        }

        @Override
        public void onMessage(Object json) {
            // Responses that arrive after the activity starts finishing are dropped so the
            // handlers never touch views that are being torn down.
            if (isFinishing()) {
                return;
            }
            // The command id set through setCode picks the handler; 1000 goes to team data, 1001
            // to channel data, and the default of -1 or any other id is ignored.
            switch (commandId) {
                case 1000:
                    handleTeamDataResponse(json);
                    break;

                case 1001:
                    handleChannelResponse(json);
                    break;

                default:
                    break;

            }
        }
    }

    /*
     CNParentsBaseballMainActivity 메소드 오버라이딩
      */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. The calls after it are ordered: views must exist before the
        // scroll listener and title, and the intent must be read before the player is built with
        // its content type.
        checkGooglePlayServices();
        super.onCreate(savedInstanceState);
        initViews();
        setScrollListener();
        updateTitle();
        handleIntent();
        initPlayer2();
        initBroadcastReceiver2();
        initRequestApi2();
        initCastManager();
        loadBodyData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(">> onNewIntent()");

        setIntent(intent);

        allowsDialogDismiss = false;
        isAdLoaded = false;
        needsReload = false;

        playerController.setReloading(true);

        // A running timer means an ad countdown is in progress; it is stopped and cleared, and the
        // count resets to 0, so the new intent starts with no ad state. Without a timer only the
        // ad panels need hiding.
        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;

            adIndicatorLayout.setVisibility(View.GONE);
            adCountText.setVisibility(View.GONE);
            adOverlay.setVisibility(View.GONE);
            adCount = 0;
        } else {
            adIndicatorLayout.setVisibility(View.GONE);
            adOverlay.setVisibility(View.GONE);
        }

        boolean isPopUp = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", false);
        miniPlayMode = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_POPUPVIEW_MODE", false);
        // Intents from the popup player keep current playback. Any other intent stops playback,
        // rereads the intent and reloads ads and data.
        if (!isPopUp) {
            playerController.sendAction(PlayerData.PlayerAction.STOP, 0L);

            doNotAutoResume = true;
            setIntent(intent);
            handleIntent();
            playerLayout.pause();

            if(!isTeamSelected) {
                if(logoListView != null)
                    if(!TextUtils.isEmpty(channelCode))
                        logoListView.setSelectedLogo(channelCode);
            }

            // In my-team mode the first loaded team always becomes the selected channel, replacing
            // any code set by handleIntent. An empty or null list leaves the channel unchanged.
            if(isMyTeamMode) {
                if(teamDataList != null) {
                    if(teamDataList.size()>0) {
                        try {
                            channelCode=teamDataList.get(0).getTeam_cd();
                            if(logoListView != null) {
                                if(!TextUtils.isEmpty(channelCode))
                                    logoListView.setSelectedLogo(channelCode);
                            }
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                }
            }

            reloadAdPlayer2();
            refreshData();

            isBackBlocked = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("<<<<<< onResume()");

        handleResume();
        if(AppConfig.castEnabled) {
            if(castManager != null) {
                if(castManager.getMediaController() != null) {
                    // Remote playback resumes when no schedule is known yet or when the schedule
                    // is on air.
                    if(schedulesInfo == null || ( schedulesInfo != null && schedulesInfo.isOnairYn())) {
                        castManager.getMediaController().resume();
                        castManager.refresh();
                    }
                }
            }
        }
        String clCode = ((CNApplication) getApplicationContext()).getClCode();
        // The clcode query is added only when the code is non-empty; otherwise the empty or null
        // value itself is concatenated, so a null code makes the path end in "null".
        AnalyticsTracker.trackPage("/micro/baseball2017/main.tving" + (!TextUtils.isEmpty(clCode) ? "?clcode=" + clCode : clCode));
    }

    @Override
    protected void onPause() {

        Logger.debug(">> onPause()");
        super.onPause();

        handlePause();

        if(AppConfig.castEnabled) {
            if(castManager != null && castManager.getMediaController() != null) {
                if(castManager.getMediaController().getRemoteClient() != null) {
                    castManager.getMediaController().pause();
                }
            }
        }
        int hasAdPlayer = adPlayerManager != null ? 1 : 0;
        // The mask is 1 only when both the ad controller and the ad player layout exist; a missing
        // one clears it with the bitwise AND.
        hasAdPlayer &= playerLayout2 != null ? 1 : 0;

        // Remember where the ad stopped and pause the ad player
        if (playerLayout2 != null && hasAdPlayer != 0&& !miniPlayMode) {
            try {
                adIndex = playerLayout2.getCurrentPosition();
                Logger.debug("<<<<<<< CNPlayerActivity.onPause Commertial PAUSED");
                playerLayout2.pause();

                // Marks the ad as waiting to resume; compareAndSet leaves it unchanged if it is
                // already pending, so repeated pauses do not flip it back.
                isAdPending.compareAndSet(false , true);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed position read stores -1, so later code can tell "no saved position"
                // apart from a real offset such as 0.
                adIndex = -1;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        handleStop();
    }

    @Override
    public void onBackPressed() {

        // Back presses are ignored while the window has no focus, then popups close first and a
        // blocked back does nothing.
        if(!hasWindowFocus()) {
            return;
        }

        if (isPopupShowing()) {
            hidePopup();
            return;
        }

        Logger.debug(">> onBackPressed()");

        if (isBackBlocked) {
            return;
        }

        int pageMode = getPageMode();
        // Any page mode other than 1 is the full view. Back first closes open side menus and
        // returns the controller to the centre layout, and only exits full view when no menu was
        // open.
        if (pageMode != 1) {
            if (hideSideMenus()) {
                playerLayout.setFullViewUiType(PlayerData.SideMenuType.CENTER);
                playerLayout.updateFullViewLayout();
                playerLayout.showController();
            } else {
                exitFullView();
            }
        } else {
            if (!collapsePanelIfExpanded()) {

                // A non-empty exit URL sends the user to the main screen instead of the normal
                // back navigation.
                if (!TextUtils.isEmpty(exitUrl)) {

                    ContentLauncher.launchMain(this);
                    finish();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The Chromecast flag picks the layout; on any exception the plain layout is used.
        try {
            return AppConfig.castEnabled ? R.layout.layout_baseball_main_activity_chrome : R.layout.layout_baseball_main_activity;
        } catch (Exception err) {
            PlayerLog.error(err.getMessage());
        }

        return R.layout.layout_baseball_main_activity;
    }

    @Override
    protected void initViews() {

        super.initViews();

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        progressBar = (ProgressBar) findViewById(R.id.PB_MAIN);
        scrollView = (WorkaroundNestedScrollView) findViewById(R.id.sv_baseball_main_scrollview);
        contentLayout = (LinearLayout) findViewById(R.id.ll_player_container);
        footerLayout = (RelativeLayout) findViewById(R.id.ll_player_container_base);
        adCountdownText = (TextView) findViewById(R.id.tv_ad_noti_text);
        adCountText = (TextView) findViewById(R.id.tv_ad_num_text);
        adIndicatorLayout = (LinearLayout) findViewById(R.id.ll_ad_noti_layout);
        adOverlay = (LinearLayout) findViewById(R.id.goto_buy_product);
        adOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerButtonListener.onClick(v);
            }
        });

        coverFrame = (FrameLayout) findViewById(R.id.fl_full_player_container);
        leftPlayList = (CNPlayListLeftView) findViewById(R.id.play_list_left);
        leftSideMenu = (CNPlayListRightView) findViewById(R.id.play_list_right);

        coverFrame.setVisibility(View.GONE);
    }

    @Override
    protected void setScrollListener() {
        scrollView.setOnScrollChangeListener(scrollListener);
    }

    @Override
    protected void updateTitle() {
        // A content type of -1 means not yet known and is derived from the stream info when that
        // exists.
        if (contentType == -1 && this.streamInfo != null) {
            contentType = CNBaseContentInfo.getContentTypeInteger(this.streamInfo);
        }

        this.allowsDialogDismiss = false;

        TextView titleTextView = (TextView) findViewById(R.id.tv_baseball_title);

        titleTextView.setText(getString(R.string.gnb_baseball_title));

        try {
            ArrayList<CNAppCategoryInfo> appList = (ArrayList<CNAppCategoryInfo>) getDataManager().getCategoryList();
            CNAppCategoryInfo baseballInfo = null;

            // The loop does not stop at the first match, so the last category with key
            // LNB_BASEBALL wins. With no match, baseballInfo stays null and the resulting
            // exception keeps the default title set above.
            for (CNAppCategoryInfo info : appList) {
                if (TextUtils.isEmpty(info.getCategoryUniqueKey()) == false) {
                    if (info.getCategoryUniqueKey().equals("LNB_BASEBALL")) {
                        baseballInfo = info;
                    }
                }
            }
            String title = baseballInfo.getCategoryName();
            if (!TextUtils.isEmpty(title)) {
                titleTextView.setText(title);
            } else {
                titleTextView.setText(R.string.gnb_baseball_title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRequestApi2() {
        Logger.debug(">> initRequestApi()");
        // Logs network access on the main thread rather than blocking it.
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build());
        }

        adManager = new BannerDataManager(this, messageListener);
        resultHandler = new ResponseHandler();

        // A content type still -1 after setup falls back to 0.
        if (contentType==-1) {
            contentType = 0;
        }
    }

    /**
     * Registers the network state and baseball alarm receivers.
     */
    private void initBroadcastReceiver2() {
        Logger.debug(">> initBroadcastReceiver()");

        listener = new net.cj.cjhv.gs.tving.view.base.ActivityCallbacks(this, this);
        networkReceiver = new CNNetworkStateChangeReceiver(this, this);
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        // The alarm receiver forwards to alarmBroadcastReceiver, so that field has to be assigned
        // before this runs or it receives null.
        alarmReceiver = new CNAlarmChangeReceiver(alarmBroadcastReceiver);
        IntentFilter alarmFilter = new IntentFilter("baseball.alarm");
        registerReceiver(alarmReceiver, alarmFilter);
    }

    private void initPlayer2() {

        Logger.debug(">> initPlayer()");
        PlayerData data = new PlayerData();
        data.setPlaybackType(PlayerData.PlaybackType.NONE);
        data.setContentType(contentType);
        data.setActivity(this);
        data.setAspectRatioOriginal(PrefUtil.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true));

        int pageMode = getPageMode();
        // Page mode 1 is the mini view; any other value builds the player in full view.
        if (pageMode == 1) {
            data.setViewMode(PlayerData.ViewMode.MINIVIEW);
        } else {
            data.setViewMode(PlayerData.ViewMode.FULLVIEW);
        }
        String strPhoneDate = PrefUtil.getString("PHONE_DATE");
        String strServerDate = PrefUtil.getString("SERVER_DATE");

        Logger.debug("++ strPhoneDate : " + strPhoneDate);
        Logger.debug("++ strServerDate : " + strServerDate);

        // The phone-to-server clock difference is passed to the player so it can correct times
        // shown against server schedules.
        long lTimeDiff = DateFormatter.getTimeDiff(strPhoneDate,
                strServerDate,
                102);

        Logger.debug("++ lTimeDiff : " + lTimeDiff);
        data.setTimeDiff(lTimeDiff);

        playerLayout = new TvingPlayerLayout(this);
        playerLayout.setOnVideoViewGesturesListener(gestureListener);
        playerLayout.setOnPlayerButtonClickListener(playerButtonListener);
        playerLayout.setOnToolbarVisibilityChangeListener(toolbarVisibilityListener);
        playerLayout.setOnSeekBarChangeListener(seekBarListener);
        playerLayout.setPlayerData(data);
        playerLayout.setVisibility(View.VISIBLE);
        // The two -1 values are MATCH_PARENT, so the player fills the container in both
        // directions.
        contentLayout.addView(playerLayout, -1, -1);

        setTheme(R.style.DesignTvingBaseBall);


        playerController = new PlayerController(playerLayout);
        playerController.setEventListener(playerEventListener);

        setRequestedOrientation(requestedOrientation);
        if (getPageMode() == 1) {
            setMiniViewLayout();
        } else {
            setFullViewLayout();
        }
    }

    private void updatePlayList() {
        if (streamInfo == null) {
            return;
        }

        // On first use the left play list gets a single page and both side lists are set to the
        // full screen width.
        if (isPlayListReady == false) {
            PlayListPagerAdapter adapter = new PlayListPagerAdapter(getSupportFragmentManager());

            PlayListFactory playListFactory = new PlayListFactory(getApplicationContext());
            adapter.addPage(playListFactory.createPage(0));

            leftPlayList.setAdapter(adapter);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int width = CNApplication.getDisplayMetrics().widthPixels;

            leftPlayList.getLayoutParams().width = width;
            leftSideMenu.getLayoutParams().width = width;

            Logger.debug("++ play list width : " + width);

            showFullPlayerCoachMark();
        }

        PlayListPageProvider displayPage = null;

        PlayListPagerAdapter adapter = null;
        if (isPlayListReady) {
            adapter = leftSideMenu.getAdapter();
            adapter.resetPages();

            if (playListChecked != null) {
                // Walks from the last index down so that removing a page does not shift the
                // indexes of pages still to be visited.
                for (int i = playListChecked.length - 1; i >= 0; i--) {
                    if (playListChecked[i]) {
                        adapter.resetPage(i);
                    } else {
                        adapter.removePage(i);
                    }
                }
            }
        } else {
            adapter = new PlayListPagerAdapter(getSupportFragmentManager());
        }

        switch (contentType) {
            case 0:
            case 1:
            case 5:
            case 7:
            case 8:
                CNVodInfo vodInfo = null;
                if (streamInfo != null) {
                    // Channel types carry their VOD inside the channel info
                    if(contentType == 0
                            || contentType == 7
                            || contentType == 8){
                        vodInfo = ((CNChannelInfo)streamInfo).getIncludingContent();
                    }else {
                        vodInfo = (CNVodInfo)streamInfo;
                    }
                }

                displayPage = new ChannelRecommendPage(
                        getApplicationContext(), vodInfo);
                ((ChannelRecommendPage)displayPage).setCallback(null);
                break;

            default:
                displayPage = null;
                break;
        }

        if (displayPage != null) {
            if (isPlayListReady) {
                // At most the first two pages are refreshed from the recommendation provider; a
                // checked array shorter than 2 limits it further, so it never reads past its end.
                int count = Math.min(playListChecked.length, 2);
                for (int i = 0; i < count; i++) {
                    if (playListChecked[i]) {
                        adapter.setPage(i, displayPage.getPage(i));

                        ((PlayListPageFragment) adapter.getPageAt(i)).setChanged(true);
                    }
                }
            } else {
                adapter.setPage(0, displayPage.getPage(0));
                adapter.setPage(1, displayPage.getPage(1));
                leftSideMenu.setAdapter(adapter);
            }
            // A third recommendation page is added only while fewer than three pages exist, so
            // repeated refreshes do not stack extra copies.
            if (adapter.getPageCount() < 3) {
                RecommendFragment item_recommend = new RecommendFragment();
                item_recommend.setExpanded(false);
                if (streamInfo != null) {
                    if (streamInfo instanceof CNChannelInfo) {
                        item_recommend.setTitle(getApplicationContext(), R.string.recommend_program);
                        item_recommend.setContent(((CNChannelInfo) streamInfo).getProgramInfo() != null ? ((CNChannelInfo) streamInfo).getProgramInfo().getProgramCode() : "", contentType);

                    } else if (streamInfo instanceof CNVodInfo && contentType != 2) {
                        item_recommend.setTitle(getApplicationContext(), R.string.recommend_program);
                        item_recommend.setContent(((CNVodInfo) streamInfo).getProgramCode(), contentType);
                    } else if (streamInfo instanceof CNMovieInfo) {
                        item_recommend.setTitle(getApplicationContext(), R.string.recommend_movie);
                        item_recommend.setContent(((CNMovieInfo) streamInfo).getMovieCode(), contentType);
                    } else {
                        item_recommend.setContent(contentCode, contentType);
                    }
                }
                adapter.setPage(2, item_recommend);
            }
            adapter.refreshPages();

        }

        // Set last so the first call builds the adapters fresh and every later call reuses and
        // resets the existing ones.
        isPlayListReady = true;
    }

    private void loadBodyData(){
        Logger.debug(">> loadBodyData()");

        logoListView = new TeamLogoView(this);
        controlBar = (LinearLayout)findViewById(R.id.ll_logo_list_base);
        logoListView.setTeamDataCallback(new BaseballTab.TeamDataCallback() {
            @Override
            public void onLoaded(Object teamInfo) {
                // A null team list still calls onTeamListLoaded, so loading finishes even without
                // data.
                if (teamInfo == null) {
                    onTeamListLoaded();
                    return;
                }

                try {
                    teamDataList=(ArrayList<CNBaseballTeamDataInfo>) teamInfo;
                    // With no channel chosen, the first team becomes the channel. An empty list
                    // throws here, which is caught and logged, and onTeamListLoaded still runs.
                    if(TextUtils.isEmpty(channelCode)) {
                        channelCode = teamDataList.get(0).getTeam_cd();
                    }else {
                        logoListView.setSelectedLogo(channelCode);
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                onTeamListLoaded();
            }
        });

        controlBar.addView(logoListView);
    }

    public interface AppBarListener {
        void onItemSelected(int categoryId);
    }
}
