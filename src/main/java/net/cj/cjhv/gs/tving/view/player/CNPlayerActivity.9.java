package net.cj.cjhv.gs.tving.view.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.api.BannerDataManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.customview.DetailPagerAdapter;
import net.cj.cjhv.gs.tving.common.customview.TabItemView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.dialog.TimeShiftDialog;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.full.PlayListProvider;
import net.cj.cjhv.gs.tving.view.player.full.RecommendListItem;
import net.cj.cjhv.gs.tving.view.player.full.channel.ChannelRecommendPage;
import net.cj.cjhv.gs.tving.view.player.full.clip.ClipPage;
import net.cj.cjhv.gs.tving.view.player.full.movie.MoviePage;
import net.cj.cjhv.gs.tving.view.player.full.playlist.PlayListFactory;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener, CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost
{
    public static final class PlayRequest
    {
        public String code;
        public String clcode;
        public int type;
        public boolean[] flags;
    }

    /**
     * Counts discovered cast routes. The toolbar visibility changes only when the count moves
     * between zero and one, so further routes cause no extra refresh.
     */
    private class RouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            routeCount ++;
            if (routeCount == 1) {
                // Show the button when a device is discovered.
                if (mediaRouteButton == null) {
                    // The layout is rebuilt first so that a route button exists before the toolbar
                    // is shown.
                    refreshLayouts();
                }
                setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            routeCount --;
            if (routeCount == 0) {
                // Hide the button if there are no devices discovered.
                setToolbarVisibility(View.GONE);
            }

        }
    }


    private RelativeLayout adPlayerContainer;

    private LinearLayout adNoticeLayout;

    private RelativeLayout contentLayout;

    private ImageView checkContentImage;

    private FrameLayout fullViewContainer;

    private RelativeLayout fullViewPanel;

    private FrameLayout miniPlayerBottom;

    private FrameLayout fullPlayerContainer;

    private CNPlayListView playListView;

    private CNPlayListView secondPlayListView;

    private CNTvingTalkInput talkInput;

    private CNChannelSelector channelSelector;

    private boolean[] flagArray;

    private String assetId;

    private MiniPlayerFragment miniFragment;

    private TvingPlayerLayout playerLayout;

    private CNVodInfo vodInfo;

    private CNVodInfo vodInfo2;

    private String contentCode;

    private CNShoppingSchedule shoppingSchedule;

    private RelativeLayout bottomPanel;

    private int orientation;

    private boolean autoHideEnabled;

    private boolean backPressLocked;

    private boolean contentLoaded;

    private TvingPlayerLayout miniPlayerLayout;

    private View backToFullButton;

    private CNFullPlayerTvingTalkListView talkListView;

    private boolean autoAdvanceDisabled;

    private boolean contentStartedAsNextVod;

    private boolean fromHelloTvApp;

    private boolean adPlaybackDisabled;

    private CNJsonParser contentApi;

    private BannerDataManager dataManager;

    private PlayerController playerStateController;

    private boolean helloTvVisible;

    private ActivityCallbacks baseController;

    private CNNetworkStateChangeReceiver networkReceiver;

    private CNBaseContentInfo contentInfo;

    private CNFullPlayerTvingTalkNotice tvingTalkNotice;

    private final int requestCode;

    private final int playbackKindChannel;

    private int contentType;

    private int pendingRequestCount;

    private int displayMode;

    private CastV3Manager castManager3;

    private boolean bootstrapDone;

    /**
     * With ad playback disabled, only the flags are reset and the view mode is left alone.
     * Otherwise portrait selects the mini player and landscape selects full play.
     */
    private void updateContentInfoUi3() {
        Logger.debug(">> updateContentInfoUi()");

        if (adPlaybackDisabled) {
            autoHideEnabled = false;
            contentLoaded = false;
            if (5 == contentType
                    || 3 == contentType
                    || 1 == contentType) {
                showMiniPlayerCoachMark();
            }

        } else {
            if (Configuration.ORIENTATION_PORTRAIT == getOrientation()) { // Portrait
                autoHideEnabled = false;
                changeMode2MiniPlay2();
                if (5 == contentType
                        || 3 == contentType
                        || 1 == contentType) {
                    showMiniPlayerCoachMark();
                }

            } else { // Landscape
                contentLoaded = false;
                changeMode2FullPlay2();
                // If autoHideEnabled was false, changeMode2FullPlay2 already ran initFullPlayMode2
                // through applyFullScreenLayout, which set the flag. So this call takes the refill
                // path driven by flagArray.
                initFullPlayMode2();
            }
        }

        if (null != talkInput) {
            // Type 0 prompts for a talk message, and every other type prompts for a reply.
            int resId = 0 == contentType ? R.string.enter_tvingtalk_please : R.string.enter_reply_please;
            talkInput.setEmptyAlertString(resId);
        }
    }

    private void requestStreamingPlay2(CNBaseContentInfo contentInfo, String state) {
        if (contentInfo == null) return;

        Logger.debug(">> requestStreamingPlay() " + contentInfo.getContentCode());

        // True only when the cast-sender extra is present. A resume caused by a cast disconnect
        // then turns it back off below.
        boolean fromCast = null == getIntent().getStringExtra("com.dravomex.castlib.castsendertargetactivityparam") ? false : true;

        if (fromCast) {
            fromCast = !getIntent().getBooleanExtra("net.cj.cjhv.gs.tving.player.CNPlayerActivity.INTENT_PARAM_RESUME_DUE_TO_CAST_DISCONNECTED", false);
        }

        // PlayerController 에서 play 를 시작하기 위해 setting ( ex : play url or play code )
        long videoSeekTime = getIntent().getLongExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_VIDEO_SEEK", -1);
        // Only positive seek times are used. A value of 0 or a missing extra becomes -1, and 90000
        // stays 90000. Values above Integer.MAX_VALUE wrap when narrowed to int.
        int seekTo = videoSeekTime > 0 ? (int)videoSeekTime : -1;

        // Type 6 content must be a CNShoppingItem and plays by URL. For other types, cast playback
        // comes first, then asset-id playback, then normal playback. Only normal playback uses
        // seekTo and state.
        if ( contentType == 6 ) {
            CNShoppingItem movieInfo = (CNShoppingItem) contentInfo;
            playerStateController.playUrl(movieInfo.getStreamingUrl(), seekTo, true, fromCast);
        } else {
            String code = contentInfo.getContentCode();

            if (fromCast) {
                playerStateController.playForCast(code, fromCast);

            } else {
                if (autoAdvanceDisabled) {
                    playerStateController.playWithAssetId(code, assetId);
                } else {
                    playerStateController.play(code, seekTo, state);
                }
            }
        }
    }

    /**
     * Only the first entry of the list is used. An empty or null list changes nothing. vodInfo is
     * replaced even when no usable code is found.
     */
    private void onReceivedNextVodInfo2(String response)
    {
        Logger.debug(">> onReceivedNextVodInfo()");
        Logger.debug(response);

        ArrayList<CNVodInfo> infoList = contentApi.parseVodList(response);
        if(infoList != null && infoList.size() > 0){
            vodInfo = infoList.get(0);

            String newContentCode = null;
            // Clips (type 3) need the origin content already loaded. They prefer the episode code
            // and fall back to the movie code. Type 1 uses the episode code, and other types
            // always return early below.
            if(contentType == 3 && vodInfo2 != null){
                newContentCode = vodInfo.getEpisodeCode();
                if(newContentCode == null){
                    newContentCode = vodInfo.getMovieCode();
                }

            }
            else if(contentType == 1 && vodInfo != null){
                newContentCode = vodInfo.getEpisodeCode();
            }
            if(TextUtils.isEmpty(newContentCode)){
                Logger.debug("-- newContentCode is null");
                return;
            }

            playerLayout.getPlayerData().setNextContentAvailable(true);
            playerLayout.getPlayerData().setNextContentCode(newContentCode);

            if(playerLayout.getToolbarController() != null && playerLayout.getToolbarController().getNextContentView() != null)
                playerLayout.getToolbarController().getNextContentView().setNextContentDescription(vodInfo.getEpisodeName());

            playerLayout.updateNextContent();

            playerLayout.refreshControls();

            if(checkContentImage != null){
                Logger.debug("-- setup the next content image!");
                ImageLoader.displayImage(vodInfo.getImageUrl(), checkContentImage, false);
            }
        }
    }

    /**
     * Request code 1005 is parsed as VOD info and 1006 as movie info. Any other code keeps the
     * previous vodInfo2.
     */
    private void onReceivedClipOrigin(int requestCode, String response)
    {
        if(requestCode == 1005){
            vodInfo2 = contentApi.parseVodInfo(response);
        }
        else if (requestCode == 1006) {
            vodInfo2 = contentApi.parseMovieInfo(response);
        }


        // The next-content flag and image are set only when the image view exists.
        if(vodInfo2 != null && checkContentImage != null)
        {
            Logger.debug("-- setup the clip's origin content's image!");
            playerLayout.getPlayerData().setNextContentAvailable(true);

            playerLayout.updateNextContent();
            playerLayout.refreshControls();

            ImageLoader.displayImage(vodInfo2.getExtraImageUrl(), checkContentImage, false);
        }
    }

    private void onReceiveRelatedClipList2(String response) {
        Logger.debug(">> onReceiveRelatedClipList()");
        if (response != null) {
            ArrayList<CNClipInfo> clipInfoList = contentApi.parseClipList(response);
            if (clipInfoList != null && clipInfoList.size() > 0) {
                Logger.debug("-- play next related clip!!!");
                // The first related clip is played as type 3 with no flags.
                changePlayingContentKeepingRights(3, clipInfoList.get(0).getClipCode(), (boolean[]) null);
            }
        }
    }

    private void onContentCheckFailed(int requestCode, String response) {
        // Any response that is not a success turns the toggle back off.
        if (!contentApi.isSuccess(response)) {
            toggleFanRegistration3(false);
        }
    }

    private void onRelatedCheckFailed(int requestCode, String response) {
        if (!contentApi.isSuccess(response)) {
            toggleFavoriteRegistration3(false);
        }
    }

    private void requestShoppingSchedule(int contentType, String contentCode) {
        // The client is created on first use.
        if (contentApi == null) contentApi = new CNJsonParser();
        contentApi.requestSchedule(contentCode, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object result) {
                // Results that arrive after the activity starts finishing are dropped.
                if (isFinishing()) return;

                if (result != null && result instanceof CNShoppingSchedule) {
                    if (shoppingSchedule != null) shoppingSchedule = null;

                    shoppingSchedule = (CNShoppingSchedule) result;

                    boolean is = !TextUtils.isEmpty(shoppingSchedule.getCallNumberARS());
                    playerLayout.getPlayerData().setArsCallEnabled(is);

                    is = !TextUtils.isEmpty(shoppingSchedule.getCallNumberInquiry());
                    playerLayout.getPlayerData().setInquiryCallEnabled(is);

                    ArrayList<CNShoppingItem> shoppingItemList = shoppingSchedule.getSubProductInfoList();

                    // The buying link is decided by the first sub-product only. An empty list
                    // keeps the previous flag.
                    if (shoppingItemList != null && shoppingItemList.size() > 0) {
                        if (shoppingItemList.get(0) != null) {
                            is = !TextUtils.isEmpty(shoppingItemList.get(0).getProductBuyingLink());
                            playerLayout.getPlayerData().setBuyingLinkEnabled(is);
                        }
                    }

                    playerLayout.getToolbarController().updateShoppingButtons();
                }
            }
        });
    }

    /**
     * Time shift requires login. Entering the mode in the layout happens before the start request
     * is sent.
     */
    private void startTimeShift() {
        if (!LoginManager.isLoggedIn()) {
            showLoginDialog(R.string.dialog_description_need_login_for_time_shift);
        } else if (playerLayout.isTimeShiftMode()) {
            showTimeShiftEnablingDialog();
        } else {
            playerLayout.startTimeShiftMode();
            TimeShiftDialog.create(this, true).show(); // show dialog
            requestTimeShift(true, "timeshift/start");
        }
    }

    /**
     * The layout leaves time-shift mode before the end request is sent.
     */
    private void endTimeShift() {
        showTimeShiftProgress(true);
        requestTimeShift(true, "timeshift/end");
    }

    /**
     * The mode is always stopped, even when no dialog is shown.
     */
    private void showTimeShiftProgress(boolean show) {
        playerLayout.stopTimeShiftMode();

        if (show) {
            TimeShiftDialog.create(this, false).show();
        }
    }

    private void applyFullScreenLayout() {
        fullViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        fullViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        if(adPlayerContainer != null) {

            // A failure anywhere in the ad-container resize, including a null miniPlayerLayout, is
            // caught. This lets the rest of the full-screen layout still run.
            try {
                miniPlayerLayout.getPlayerData().setViewMode(PlayerData.ViewMode.FULLVIEW);

                adPlayerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                adPlayerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                miniPlayerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                miniPlayerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                miniPlayerLayout.requestLayout();
                miniPlayerLayout.applyViewMode();

                adPlayerContainer.requestLayout();

                FrameLayout.LayoutParams params  = (FrameLayout.LayoutParams)contentLayout.getLayoutParams();
                // Pushes contentLayout below the visible area in either orientation. For example,
                // on a 1080x1920 display the top margin becomes 1920.
                params.topMargin = Math.max(CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics().heightPixels);

                contentLayout.setLayoutParams(params);
                contentLayout.invalidate(); // Refresh

            } catch ( Exception e) {
                e.printStackTrace();
            }

        }

        if (contentLayout != null) {
            contentLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.requestLayout();
        }

        if (playerLayout != null) {
            playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerLayout.applyFullScreen();
        }

        if (bottomPanel != null && bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomPanel.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        fullViewContainer.requestLayout();

        if (miniPlayerBottom == null)
            miniPlayerBottom = (FrameLayout) findViewById(R.id.fl_mini_player_bottom);
        if (miniPlayerBottom != null) miniPlayerBottom.setVisibility(View.GONE);

        if (fullPlayerContainer == null)
            fullPlayerContainer = (FrameLayout) findViewById(R.id.fl_full_player_container);
        if (fullPlayerContainer != null) fullPlayerContainer.setVisibility(View.VISIBLE);

        // Lists are built here only on the first switch to full view. initFullPlayMode2 sets
        // autoHideEnabled to true when it finishes.
        if(autoHideEnabled == false) {
            initFullPlayMode2();
        }

        // For channels, the favorite icon comes from the channel and the fan icon from its
        // included VOD, if one is present.
        if(contentInfo != null) {
            if(contentInfo instanceof CNChannelInfo) {
                CNChannelInfo channel = (CNChannelInfo)contentInfo;
                changeMyChannelIcon(channel.isFavorite());

                CNVodInfo vodInfo = channel.getIncludingContent();
                if (vodInfo != null) {
                    changeFanIcon(vodInfo.isFanContent());
                }
            } else {
                changeFanIcon(contentInfo.isFanContent());
            }

        }

        if (fromHelloTvApp) hideHelloTvButtonInMiniView3();

        // The early returns below end the whole method. Any step added after this block would be
        // skipped when the cast session has no media client or no mini controller view.
        if (AppConfig.b) {
            try {
                boolean castingStatus = (castManager3 != null && castManager3.getCastSession() != null);
                if (castingStatus) {
                    final RemoteMediaClient remoteMediaClient = castManager3.getCastSession().getRemoteMediaClient();
                    if (remoteMediaClient == null) {
                        Logger.warn("-- remoteMediaClient is null");
                        return;
                    }

                    boolean buffering = (remoteMediaClient.o() || remoteMediaClient.w() || remoteMediaClient.p());
                    if (buffering) {
                        View miniControllerFragment = findViewById(R.id.cast_mini_controller);
                        if (miniControllerFragment == null) {
                            Logger.warn("-- miniControllerFragment is null");
                            return;
                        }
                        miniControllerFragment.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * A null playerLayout leaves the orientation and window flags untouched.
     */
    private void changeMode2FullPlay2() {
        Logger.debug(">> changeMode2FullPlay()");
        if(playerLayout == null) return;

        if(miniFragment != null && miniFragment.isAdded()) {
            miniFragment.hide();
        }

        PlayerData data = playerLayout.getPlayerData();
        if(data != null) {
            data.setViewMode(PlayerData.ViewMode.FULLVIEW);
        }

        // Sensor landscape allows either landscape side. The no-limits flag lets the layout extend
        // past the window bounds.
        orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

        this.setRequestedOrientation(orientation);
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        applyFullScreenLayout();
    }

    /**
     * Builds the full-play side lists. autoHideEnabled marks whether they were already built: the
     * first call creates the adapters, and later calls refill the adapter kept on
     * secondPlayListView. If contentInfo is null, nothing changes and the flag stays as it was.
     */
    private void initFullPlayMode2()
    {
        if(contentInfo == null) return;
        Logger.debug(">> initFullPlayMode()");

        // init recommend & chat
        if (!autoHideEnabled) {
            DetailPagerAdapter playListAdapter = new DetailPagerAdapter(getSupportFragmentManager());

            PlayListFactory playListFactory = new PlayListFactory(getApplicationContext());
            if (CNActivity.isExtendedPlayList) {
                playListAdapter.addPage(playListFactory.create(0));
                playListAdapter.addPage(playListFactory.create(3));

            } else {
                playListAdapter.addPage(playListFactory.create(0));
            }


            playListView.setAdapter(playListAdapter);

            adjustSideListWidth();
            showFullPlayerCoachMark();
            showTimeShiftCoachMarkIfNeed2();
        }

        DetailPagerAdapter playListAdapter;

        if (autoHideEnabled && secondPlayListView != null) {
            playListAdapter = secondPlayListView.getAdapter();
            playListAdapter.reset();

            // Pages with no matching flag keep whatever state reset() leaves them in.
            if(flagArray != null) {
                for(int i = flagArray.length - 1; i >= 0; i--) {
                    if (flagArray[i]) playListAdapter.showPage(i);
                    else playListAdapter.hidePage(i);
                }
            }

        } else {
            playListAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        }

        PlayListProvider playListProvider = null;

        // Each content type gets its own page provider. Type 2 gets one only for a CNMovieInfo,
        // and unknown types get none, which leaves the adapter pages unchanged.
        switch(contentType) {
            case 0:
            case 1:
            case 5:
            case 7:
            case 8:
                CNVodInfo contentInfo = null;

                if (this.contentInfo != null) {
                    // For types 0, 7 and 8 the content must be a CNChannelInfo. Any other class
                    // throws here, because this cast is outside the try.
                    if (contentType == 0 || contentType == 7 || contentType == 8) {
                        contentInfo = ((CNChannelInfo) this.contentInfo).getIncludingContent();
                    } else {
                        // For types 1 and 5 a failed cast is only logged. The recommend page is
                        // then built with a null CNVodInfo.
                        try {
                            contentInfo = (this.contentInfo instanceof CNVodInfo)
                                    ? (CNVodInfo) this.contentInfo : ((CNChannelInfo) this.contentInfo).getIncludingContent();
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                }

                playListProvider = new ChannelRecommendPage(getApplicationContext(), contentInfo);
                // helloTvVisible assumes the content is a CNChannelInfo. The channel code is only
                // passed on in that case.
                if(helloTvVisible) {
                    ((ChannelRecommendPage)playListProvider).setChannelCode(((CNChannelInfo) this.contentInfo).getChannelCode());
                } else {
                    ((ChannelRecommendPage)playListProvider).setChannelCode(null);
                }
                break;

            case 3:
                playListProvider = new ClipPage(getApplicationContext(), (CNClipInfo)this.contentInfo);
                break;

            case 2:
                if (this.contentInfo != null) {
                    if(this.contentInfo instanceof CNMovieInfo) {
                        playListProvider = new MoviePage(getApplicationContext());
                    }
                }
                break;

            // Shopping items are wrapped in a fresh CNVodInfo so the channel recommend page can
            // show them.
            case 6:
                CNVodInfo vodInfo = new CNVodInfo();
                vodInfo.setSmartShoppingVodInfo( (CNShoppingItem)this.contentInfo);
                playListProvider = new ChannelRecommendPage(getApplicationContext(), vodInfo);
                ((ChannelRecommendPage)playListProvider).setChannelCode(((CNShoppingItem)this.contentInfo).getChannelCode());
                break;

            default:
                break;
        }

        if(playListProvider != null) {
            if (autoHideEnabled) {
                // Only the first two flags are used. flagArray must be non-null whenever
                // autoHideEnabled is true, because it is dereferenced here without a check.
                int maxCount = Math.min(flagArray.length, 2);

                for (int i = 0; i < maxCount; i++) {
                    if (flagArray[i]) {
                        playListAdapter.setPage(i, playListProvider.createPage(i));
                        ((TabItemView)playListAdapter.getTabView(i)).setHighlighted(true);
                    }
                }

                // Recommend
                if (playListAdapter.getPage(playListAdapter.getPageCount()-1) instanceof RecommendListItem) {
                    RecommendListItem recommendPage = (RecommendListItem)playListAdapter.getPage(playListAdapter.getPageCount()-1);
                    String code = ""; // Do not use 'null'
                    if (this.contentInfo instanceof CNChannelInfo) {
                        if (((CNChannelInfo)this.contentInfo).getProgramInfo() != null) {
                            code = ((CNChannelInfo)this.contentInfo).getProgramInfo().getProgramCode();
                        }
                        recommendPage.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (this.contentInfo instanceof CNVodInfo && contentType != 2) {
                        code = ((CNVodInfo)this.contentInfo).getProgramCode();
                        recommendPage.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (this.contentInfo instanceof CNMovieInfo) {
                        code = ((CNMovieInfo)this.contentInfo).getMovieCode();
                        recommendPage.setTitle(getApplicationContext(), R.string.recommend_movie);
                    } else {
                        code = contentCode;
                        recommendPage.setTitle(getApplicationContext(), R.string.recommend_program);
                    }

                    // An empty code skips the request, but the page is still refreshed.
                    if(code != null && !code.isEmpty()) recommendPage.requestRecommend(code, contentType);
                    recommendPage.refresh();
                }
            } else {
                // First run: pages 0 and 1 come from the provider, and this adapter becomes the
                // one that later calls reuse from secondPlayListView.
                playListAdapter.setPage(0, playListProvider.createPage(0));
                playListAdapter.setPage(1, playListProvider.createPage(1));

                secondPlayListView.setAdapter(playListAdapter);
            }

            // Add a recommend page when the list has none yet
            if (playListAdapter.getPageCount() < 3 && !(playListAdapter.getPage(playListAdapter.getPageCount()-1) instanceof RecommendListItem)) {
                RecommendListItem recommendListItem = new RecommendListItem();
                recommendListItem.setTitle(getApplicationContext(), R.string.watched_void);
                recommendListItem.setActive(false);
                if (this.contentInfo != null) {
                    if (this.contentInfo instanceof CNChannelInfo) {
                        recommendListItem.setTitle(getApplicationContext(), R.string.recommend_program);
                        // A channel without program info requests with an empty code. The refill
                        // path above skips empty codes instead.
                        recommendListItem.requestRecommend(((CNChannelInfo)this.contentInfo).getProgramInfo() != null ? ((CNChannelInfo)this.contentInfo).getProgramInfo().getProgramCode() : "", contentType);
                    } else if (this.contentInfo instanceof CNVodInfo && contentType != 2) {
                        recommendListItem.setTitle(getApplicationContext(), R.string.recommend_program);
                        recommendListItem.requestRecommend(((CNVodInfo)this.contentInfo).getProgramCode(), contentType);
                    } else if (this.contentInfo instanceof CNMovieInfo) {
                        recommendListItem.setTitle(getApplicationContext(), R.string.recommend_movie);
                        recommendListItem.requestRecommend(((CNMovieInfo)this.contentInfo).getMovieCode(), contentType);
                    } else {
                        recommendListItem.requestRecommend(contentCode, contentType);
                    }
                }
                playListAdapter.setPage(2, recommendListItem);
            }

            playListAdapter.notifyPagesChanged();
        }

        // Type 0 uses the channel's included content, and type 6 sets no talk content. Long
        // polling is enabled only for channels.
        if(contentType == 0 && this.contentInfo != null) {
            talkListView.setContentInfo(((CNChannelInfo)this.contentInfo).getIncludingContent());
        } else if (contentType != 6 && this.contentInfo != null) {
            try {
                if (this.contentInfo instanceof CNVodInfo) {
                    talkListView.setContentInfo((CNVodInfo) this.contentInfo);
                } else if (this.contentInfo instanceof CNChannelInfo) {
                    talkListView.setContentInfo(((CNChannelInfo) this.contentInfo).getProgramInfo());
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        if (this.contentInfo instanceof CNChannelInfo) {
            talkListView.setDoLongPolling(true);
        } else {
            talkListView.setDoLongPolling(false);
        }
        talkListView.start();

        if (tvingTalkNotice != null) {
            // Notices are active only for type 0 when the preference is set. The preference
            // defaults to off.
            boolean is = contentType == 0 ? PrefUtil.getBoolean("PREF_TVING_TALK_NOTIFICATION_ENABLED", false) : false;

            Logger.debug("++ isTvingTalkNotificationEnabled : " + is);

            tvingTalkNotice.setActivation(is);
        }

        // This is the contentInfo field. The CNVodInfo local with the same name is scoped to the
        // switch block above.
        talkInput.setContentInfo(contentInfo);

        // Later calls take the refill path.
        autoHideEnabled = true;
    }

}
