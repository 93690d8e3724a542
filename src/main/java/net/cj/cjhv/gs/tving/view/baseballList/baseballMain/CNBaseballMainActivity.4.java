package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.brilavik.cjenm.view.AdBanner_View;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.util.PlayerLog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.data.CNBaseBallSchedulesInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseballScheduleInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseballTeamDataInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.network.cache.CacheManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.baseballList.skObserver.CNAlarmChangeReceiver;
import net.cj.cjhv.gs.tving.view.baseballList.tab.BaseballTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.HighlightTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.LoadMoreTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.LogoListView;
import net.cj.cjhv.gs.tving.view.baseballList.tab.ScheduleTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.ScoreTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.StandingsTab;
import net.cj.cjhv.gs.tving.view.baseballList.tab.TeamClickView;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastHelper;

public class CNBaseballMainActivity extends CNParentsBaseballMainActivity implements CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener {
    private com.brilavik.cjenm.d.b adReceiveListener;
    private ArrayList<CNScheduleInfo> scheduleList;
    private String channelCode;
    private LogoListView logoListView;
    private CNBaseContentInfo contentInfo2;
    private ArrayList<CNBroadcastInfo> broadcastList;
    private ArrayList<CNBaseballTeamDataInfo> teamDataList;
    private LinearLayout contentLayout;
    private final String logTag;
    private CNPlayListView leftSideMenu;
    private boolean autoStart;
    private boolean isPlayListReady;
    private CacheManager cacheManager;
    private PlayerController playerController;
    private boolean isLive;
    private boolean isTeamSelected;
    private ResponseHandler resultHandler;
    private BannerDataManager adManager;
    private int contentType;
    protected CNJsonParser dataRequester;
    private CNAlarmChangeReceiver alarmReceiver;
    private boolean hasActiveGame;
    private ActivityCallbacks baseController;
    private boolean[] playListChecked;
    private CNPlayListView leftPlayList;
    private CNBaseBallSchedulesInfo schedulesInfo;
    private boolean isToday;
    private String castDeviceName;
    private FrameLayout coverFrame;
    private Boolean[] visibilityFlags;
    private String contentCode;

    private class ResponseHandler extends CNJsonParser.CNParserListener {
        private int commandId = -1;

        public void setCode(int v) {
            commandId = v;
        }

        @Override
        public void onMessage(Object thisObject) {
            // Replies that arrive after the activity has started finishing are dropped, so no
            // views or dialogs are touched on a closing screen.
            if (isFinishing()) {
                return;
            }
            switch (commandId) {
                case 1000:
                    onReceiveContentInfo(thisObject);
                    break;
                case 1001:
                    onReceiveBaseBallSchedulesInfo(thisObject);
                    break;
            }
        }
    }

    private BaseballTab[] mItemViews;

    private void addBaseballContentViews() {
        Logger.debug(">> addBaseballContentViews()");
        TeamClickView myTeamSelectorView;
        ScheduleTab scheduleView;
        LoadMoreTab loadMoreView;
        StandingsTab recordView;
        HighlightTab gameView;
        BaseballTab mezzoMiddle;
        BaseballTab mezzoBottom;
        myTeamSelectorView = new TeamClickView(this);
        playerBodyContainer.addView(myTeamSelectorView);
        myTeamSelectorView.setOnTvingTalkBtnClickListener(listCallback);
        scheduleView = new ScheduleTab(this);
        loadMoreView = new LoadMoreTab(this, teamDataList);
        recordView = new StandingsTab(this);
        gameView = new HighlightTab(this);
        ScoreTab liveView = new ScoreTab(this, channelCode);
        applyGameSchedules(liveView);
        mezzoMiddle = createMezzoLayout("tving", "tving_KBO", "tving_aos_middle_640x100");
        mezzoBottom = createMezzoLayout("tving", "tving_KBO", "tving_aos_bottom_640x100");
        // Order is fixed: index 0 must stay the ScoreTab and index 1 the ScheduleTab, because the
        // load callback, addPendingTabs and setBaseballTabVisibility all look them up by position.
        mItemViews = new BaseballTab[]{liveView, scheduleView, mezzoMiddle, gameView, recordView, mezzoBottom, loadMoreView};
        // One flag per tab, set to true once that tab reports its data; the array is the same
        // length as mItemViews, so tabIndex always lands inside it.
        visibilityFlags = new Boolean[mItemViews.length];
        for (int i = 0; i < mItemViews.length; i++) {
            final int tabIndex = i;
            mItemViews[i].setTabListener(new BaseballTab.TabListener() {

                @Override
                public void onDataLoaded(Object obj) {
                    try {
                        visibilityFlags[tabIndex] = true;
                        // Only the team selector has been added to the container at this point, so
                        // fewer than two children means the tabs are still waiting to be attached;
                        // the first load of tab 1 or 2 attaches them all.
                        if ((visibilityFlags[1] || visibilityFlags[2]) && playerBodyContainer.getChildCount() < 2) {
                            addPendingTabs();
                        }
                        if (visibilityFlags[1]) {
                            if (mItemViews == null || mItemViews[1] == null || !(mItemViews[1] instanceof ScheduleTab)) {
                                return;
                            }
                            // A child count under two here means the tabs were not attached yet,
                            // so this is the first schedule load; later loads take the today check
                            // below instead.
                            if (playerBodyContainer.getChildCount() < 2) {
                                checkGameSchedule(obj);
                                return;
                            } else {
                                // The today check only runs while a broadcast is on air and an ad
                                // session object still exists.
                                if (schedulesInfo != null && schedulesInfo.isOnairYn() && cacheManager != null)
                                    checkTodayGame(obj);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        PlayerLog.error(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Wraps an ad banner in a BaseballTab so that it can sit in mItemViews beside the data tabs.
     */
    private BaseballTab createMezzoLayout(final String placeCode, String bannerArea, String bannerId) {
        Logger.debug(">> createMezzoLayout");
        BaseballTab adMezzoLayout = new BaseballTab(this) {
            @Override
            protected void getDataUpdate() {

            }

            @Override
            public void setTabListener(TabListener tabListener) {
                this.clickListener = tabListener;
                notifyDataLoaded(new Object());
            }

            @Override
            protected void initLayout() {
                setOrientation(HORIZONTAL);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                setLayoutParams(layoutParams);
                currentTab = this;
                setVisibility(VISIBLE);
            }

            @Override
            public void release() {

            }

            @Override
            protected void initData() {
            }
        };
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AdBanner_View adMezzo = null;
        adMezzo = new AdBanner_View(this, placeCode, bannerArea, bannerId, 1, 0);
        adMezzo.setLayoutParams(params);
        adMezzo.setManAdListner(adReceiveListener);
        adMezzo.e();
        adMezzoLayout.addView(adMezzo);
        Logger.debug(">> createMezzoLayout:::::adMezzoLayout = " + adMezzoLayout);
        return adMezzoLayout;
    }

    private String exitUrl;

    /**
     * Attaches every tab that has no parent yet. The parent check keeps a view from being added
     * twice, since addView throws for a child that is already attached, and it makes repeated
     * calls harmless.
     */
    private void addPendingTabs() {
        for (int i = 0; i < mItemViews.length; i++) {
            if (mItemViews[i] != null && mItemViews[i].getParent() == null) {
                try {
                    playerBodyContainer.addView(mItemViews[i]);
                } catch (Exception e) {
                    PlayerLog.error(e.getMessage());
                }
            }
        }
        // Once the tabs are attached, the live score tab is hidden when nothing is on air, and
        // shown only when it already holds at least one score.
        if (schedulesInfo != null && !schedulesInfo.isOnairYn()) {
            setBaseballTabVisibility(View.GONE);
        } else if (mItemViews != null && mItemViews[0] != null && mItemViews[0] instanceof ScoreTab) {
            ScoreTab item = (ScoreTab) mItemViews[0];
            if (item.getBaseballLiveScoreList() != null && item.getBaseballLiveScoreList().size() > 0) {
                setBaseballTabVisibility(View.VISIBLE);
            }
        }
    }

    private void handleIntentParams() {
        Intent intent = getIntent();
        Logger.debug(">> handleIntentParams() " + intent.toString());
        try {
            channelCode = intent.getStringExtra("INTENT_PARAM_TEAM_CODE");
            castDeviceName = intent.getStringExtra("INTENT_PARAM_QUALITYCODE");
            isTeamSelected = intent.getBooleanExtra("INTENT_PARAM_TEAM_CODE_SELECTED", false);
            isMyTeamMode = intent.getBooleanExtra("INTENT_PARAM_TEAM_CODE_FIRST", false);
            String url = intent.getStringExtra("RedirectActivity");
            if (url != null)
                exitUrl = url;
            // When the caller passes no play-list state, the default is the first two entries on
            // and the third off.
            playListChecked = intent.getBooleanArrayExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_KEEPING_RIGHT_LIST");
            if (playListChecked == null)
                playListChecked = new boolean[]{true, true, false};
            stopAdTimers();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playStreamingContentInfo(CNChannelInfo channelInfo) {
        Logger.debug(">> playStreamingContentInfo()");
        allowsDialogDismiss = false;
        if (contentInfo2 != null) {
            setContentInfo(contentInfo2);
        }
        // While on air, an ad session is started. Otherwise the cache manager is stopped and
        // nulled, and that null is what lets checkGameSchedule start a new session later.
        if (schedulesInfo != null && schedulesInfo.isOnairYn()) {
            startAdSession();
        } else if (cacheManager != null) {
            cacheManager.stop();
            cacheManager.release();
            cacheManager = null;
        }
        if (channelInfo != null) {
            playerController.setContentInfo(contentInfo2);
            startPlayback();
        } else {
            Logger.error("there is no content info....");
            showOkDialogWithId(-54851, getString(R.string.dialog_no_content_info));
        }
    }

    private void requestKBOSchedules() {
        Logger.debug(">>> requestKBOSchedules()");
        // Builds a path of the form .../broadcastSchedules?broadDate=<date>&teamCode=SS when no
        // team code was passed in; the reply is routed through code 1001.
        StringBuilder builder = new StringBuilder("/v1/media/kbo/broadcastSchedules?broadDate=").append(getDateString(isToday));
        if (TextUtils.isEmpty(channelCode)) {
            // An empty team code falls back to "SS", and this value is also stored for later use
            // by the live tab.
            channelCode = "SS";
        }
        builder.append("&teamCode=" + channelCode);
        if (adManager == null) {
            initRequestApi2();
        }
        // Requests page 1 with a page size of 10.
        adManager.requestPage(1001, builder.toString(), 1, 10);
    }

    private void requestContentInfo(int returnCode, int contentType, String contentCode) {
        Logger.debug(">>> requestContentInfo() type : " + contentType + ", code : " + contentCode);
        // 0: live channel, 7: tving TV channel
        if (contentType == 0 || contentType == 7)
            adManager.requestContent(returnCode, contentCode, "simple", null);
    }

    /**
     * There is only one shared handler, and each call overwrites its code. If two requests with
     * different codes overlap, both replies are routed by whichever code was set last.
     */
    private ResponseHandler obtainResultHandler(int code) {
        if (resultHandler == null) {
            resultHandler = new ResponseHandler();
        }
        resultHandler.setCode(code);
        return resultHandler;
    }

    private void startPlayback() {
        if (AppConfig.castEnabled && castManager != null && castManager.getCastController() != null) {
            try {
                // Playback goes to the cast device only while a device is connected and nothing is
                // on air; in every other case, including a failed cast lookup, it falls through to
                // local playback.
                if (castManager.getCastController().getConnectedDevice() != null && schedulesInfo != null && !schedulesInfo.isOnairYn()) {
                    startCastingPlayback();
                    return;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        if (playerLayout != null) {
            playerLayout.setVisibility(View.VISIBLE);
            // The player data is cleared before each new request so that no state from the
            // previous stream carries over.
            playerLayout.getPlayerData().clear();
        }
        requestStreamingPlay(contentInfo2, castDeviceName);
    }

    public void replayContent() {
        // Stops both local playback and casting before playback is requested again locally.
        if (castManager != null) {
            playerLayout.stopPlayback();
            castManager.getCastController().stopCasting();
        }
        if (playerLayout != null) {
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.getPlayerData().clear();
        }
        requestStreamingPlay(contentInfo2, castDeviceName);
    }

    private void requestStreamingPlay(CNBaseContentInfo aContentInfo, String targetBitrate) {
        if (aContentInfo == null)
            return;
        Logger.debug(">> requestStreamingPlay() " + aContentInfo.getContentCode());

        Intent intent = getIntent();
        // The seek extra defaults to -1. Only a positive value is passed on, narrowed to int, so 0
        // and any negative value both mean "no seek".
        long seekPos = intent.getLongExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_VIDEO_SEEK", -1);

        int seek_pos = -1;
        if (seekPos > 0) {
            seek_pos = (int) seekPos;
        }
        String contentCode = aContentInfo.getContentCode();
        playerController.requestPlay(contentCode, seek_pos, targetBitrate);
    }

    private void onReceiveBaseBallSchedulesInfo(Object obj) {
        Logger.debug(">> onReceiveBaseBallSchedulesInfo()");
        if (obj == null) {
            showNoMetaDialog();
            if (playerLayout != null) {
                try {
                    initCoverView();
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
            return;
        }
        try {
            schedulesInfo = (CNBaseBallSchedulesInfo) obj;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        if (schedulesInfo == null) {
            showNoMetaDialog();
            return;
        }
        scheduleList = schedulesInfo.getSchdules();
        // On air selects the live channel code as type 0; otherwise the tving TV channel code as
        // type 7, which are the two types requestContentInfo accepts.
        if (schedulesInfo.isOnairYn()) {//방송중이면 LIVE 아니면 tving
            contentType = 0;
            contentCode = schedulesInfo.getChannel_code();
        } else {
            contentType = 7;
            contentCode = schedulesInfo.getTvingtv_ch_cd();
            if (scheduleList != null && !scheduleList.isEmpty()) {
                loadBroadcastList();
            }
        }
        // An empty code sends no content request, so playback never starts and the no-meta dialog
        // is shown instead.
        if (!TextUtils.isEmpty(contentCode)) {
            requestContentInfo(1000, contentType, contentCode);
        } else {
            showNoMetaDialog();
        }

        // Cast mode follows the same on-air split: VOD mode for type 7, live mode for type 0.
        if (contentType != 0 && !schedulesInfo.isOnairYn() && castManager != null) {
            castManager.setVodMode();
        } else if (contentType == 0 && schedulesInfo.isOnairYn() && castManager != null) {
            castManager.setLiveMode();
        }
        // The first schedule reply builds the tabs. Later replies only refresh the live tab, or
        // hide it when nothing is on air.
        if (mItemViews == null) {
            addBaseballContentViews();
        } else {

            if (schedulesInfo.isOnairYn()) {//방송중
                reLoadLiveView();
            } else {
                setBaseballTabVisibility(View.GONE);
            }
        }
    }

    private void onReceiveContentInfo(final Object obj) {
        Logger.debug(">> onReceiveContentInfo()");
        if (obj == null) {
            showNoMetaDialog();
            return;
        }
        CNChannelInfo info = null;
        if (obj instanceof CNBaseContentInfo) {
            info = (CNChannelInfo) obj;
            if (info != null) {
                contentInfo2 = info;
                // While on air, the cast helper is given the channel and content. When not on air,
                // the cast button is hidden, and 8 is View.GONE.
                if (AppConfig.castEnabled && castManager != null) {
                    if (schedulesInfo != null && schedulesInfo.isOnairYn()) {
                        castManager.setChannelCode(contentCode);
                        castManager.setContentInfo(contentInfo2);
                    } else
                        castManager.setCastButtonVisibility(8);
                }
                playStreamingContentInfo(info);
            } else {
                Logger.error("there is no content info....");
                showOkDialogWithId(-54851, getString(R.string.dialog_no_content_info));
            }
        } else {
            showNoMetaDialog();
        }
    }

    private void reloadContent() {
        Logger.debug(">> reloadContent()");
        ImageLoader.clearCache();
        // A content type of -1 means unset, so it is taken from the current content info before
        // the schedules are requested again.
        if (contentType == -1) {
            contentType = CNBaseContentInfo.getContentTypeInteger(contentInfo2);
        }
        requestKBOSchedules();
    }

    /**
     * The live tab is shown and refreshed only when schedules exist and a broadcast is running
     * now; every other case hides it.
     */
    private void reLoadLiveView() {
        Logger.debug(">> reLoadLiveView()");
        if (schedulesInfo != null) {
            if (scheduleList != null && !scheduleList.isEmpty()) {
                boolean bBroadcastNow = isBroadcastNow();
                Logger.debug("++ bBroadcastNow = " + bBroadcastNow);
                if (bBroadcastNow) {
                    refreshLiveTab();
                } else {
                    setBaseballTabVisibility(View.GONE);
                }
            } else {
                setBaseballTabVisibility(View.GONE);
            }
        } else {
            setBaseballTabVisibility(View.GONE);
        }
    }


    private void refreshLiveTab() {
        if (mItemViews != null && mItemViews[0] != null && mItemViews[0] instanceof ScoreTab) {
            ScoreTab liveTab = (ScoreTab) mItemViews[0];
            // Old scores are cleared before the refresh so that scores from a previous team do not
            // mix with the new team's results.
            liveTab.clearScores();
            liveTab.setTeamCode(channelCode);
            liveTab.requestScores();
            applyGameSchedules(liveTab);
        }
    }

    private void setBaseballTabVisibility(int visibility) {
        if (mItemViews == null || mItemViews[0] == null || !(mItemViews[0] instanceof ScoreTab)) {
            return;
        }
        // The visibility is written only when it actually changes.
        if (mItemViews[0].getVisibility() != visibility) {
            mItemViews[0].setVisibility(visibility);
        }
    }

    private void checkTodayGame(Object obj) {
        // Today is formatted as yyyyMMdd (four-digit year, then month and day) in the device's
        // default time zone. The comparison with getGame_day is a plain string match, so both
        // sides must use that same format.
        long curTime = System.currentTimeMillis();
        Date c = new Date(curTime);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String str = df.format(c);
        // The tab passes its schedule list as a plain Object; it is assumed to be a list of
        // CNBaseballScheduleInfo.
        ArrayList<CNBaseballScheduleInfo> scheduleList = (ArrayList<CNBaseballScheduleInfo>) obj;
        for (CNBaseballScheduleInfo info : scheduleList) {
            if (!TextUtils.isEmpty(info.getGame_day()) && !TextUtils.isEmpty(str) && info.getGame_day().equalsIgnoreCase(str)) {
                // The first game found for today starts the ad session, and the loop stops there.
                startAdSession();
                return;
            }
        }
    }

    // Marks an on-air game unless a game is scheduled for today.
    private void checkGameSchedule(Object obj) {
        if (obj == null) {
            return;
        }
        long curTime = System.currentTimeMillis();
        Date c = new Date(curTime);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String str = df.format(c);
        ArrayList<CNBaseballScheduleInfo> scheduleList = (ArrayList<CNBaseballScheduleInfo>) obj;
        // The loop stops at the first game dated today, before any later entry can set the flag.
        // Only games before that entry that are marked on air with a case-insensitive "Y" count.
        for (CNBaseballScheduleInfo info : scheduleList) {
            if (!TextUtils.isEmpty(info.getGame_day()) && !TextUtils.isEmpty(str)) {
                if (info.getGame_day().equalsIgnoreCase(str)) {
                    return;
                }
                if (!TextUtils.isEmpty(info.getGame_onair_yn()) && info.getGame_onair_yn().toUpperCase().equals("Y")) {
                    this.hasActiveGame = true;
                }
            }
        }
        // A session starts only if none exists yet, so repeated loads do not start a second one.
        if (hasActiveGame && cacheManager == null) {
            startAdSession();
        }
    }

    private void applyGameSchedules(ScoreTab liveTab) {
        if (scheduleList == null)
            return;
        for (CNScheduleInfo scheduleInfo : scheduleList) {
            // Only the first broadcast of each schedule feeds the live tab. broadcastList keeps
            // the last schedule's list once the loop ends.
            broadcastList = scheduleInfo.getBroadCastInfoList();
            if (broadcastList != null && !broadcastList.isEmpty()) {
                CNBroadcastInfo broadcastInfo = null;
                try {
                    broadcastInfo = broadcastList.get(0);
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(e.getMessage());
                }
                if (broadcastInfo == null)
                    continue;
                CNBaseballScheduleInfo schedule = broadcastInfo.getBaseballScheduleInfo();
                if (schedule == null)
                    continue;
                liveTab.addGameSchedule(schedule.getStadium(), schedule.getGame_time(), schedule.getGame_day());
            }
        }
    }


    @Override
    public void addPlayerView(TvingPlayerLayout adLayout) {
        Logger.debug(">> addPlayerView()");
        boolean isActivated = false;
        try {
            // If attaching the player fails, both layouts are detached from the parent and
            // emptied, and the attach is tried once more. A second failure is only logged.
            contentLayout.addView(playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            Logger.error(e.getMessage());
            ViewGroup parent = (ViewGroup) contentLayout.getParent();
            if (parent != null && playerLayout != null && contentLayout != null) {
                parent.removeView(contentLayout);
                parent.removeView(playerLayout);
            }
            if (contentLayout != null)
                contentLayout.removeAllViews();
            if (playerLayout != null)
                playerLayout.removeAllViews();
            try {
                contentLayout.addView(playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } catch (Exception e1) {
                Logger.error(e1.getMessage());
            }
        }
        autoStart = false;
        Logger.debug("++++++ CNPlayerActivity.addPlayerView calling changeMode2MiniPlay");
        changeToMiniPlay();
        playerLayout.getToolbarController().updateLayout();

        isActivated = playerController.isActivated();
        Logger.debug("++ isActivityStarted " + isActivityStarted());
        Logger.debug("++ isPlayerActivated " + isActivated);
        Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
        Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        Logger.debug("++ m_doNotAutoResume " + isLive);

        // Playback resumes automatically only when the activity is started, the player is active,
        // not in radio mode and not already playing, and isLive is false.
        if (isActivityStarted() && isActivated && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !isLive) {
            playerLayout.resume();
            adBucketListener.onPlayResumed(null);
        }
    }

    @Override
    public void removePlayerView(TvingPlayerLayout adLayout) {
        Logger.debug(">> removePlayerView()");
        contentLayout.removeView(playerLayout);
        // The player has been removed here, so the flag is set for an automatic start later, ad
        // timers are stopped, and the task is sent to the background instead of being finished.
        autoStart = true;
        stopAdTimers();
        moveTaskToBack(true);
    }

    public interface AppBarListener {
        void onItemSelected(int index);
    }

    private TeamClickView.TeamClickListener listCallback;
    private AdBucketCallback adBucketListener;
    private boolean isMyTeamMode;
    private CastHelper castManager;
}
