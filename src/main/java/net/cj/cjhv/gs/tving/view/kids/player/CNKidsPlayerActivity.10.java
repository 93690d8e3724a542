package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.pm.ActivityInfo;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.PlayerCallback;
import com.ralromex.player.TvingPlayerLayout;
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
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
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

/**
 * Kids player screen that hosts the main player, an ad player, the cast mini controller, the play
 * lists and the talk views, and switches them between mini and full layouts.
 */
public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements PlayerCallback,
        CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {

    private boolean autoPlay;
    private String assetId;
    private boolean keepTheRightsOfRelatedClip;

    private CastV3Manager castManager2;

    private boolean doNotAutoResume;

    private boolean helloTvButtonHidden;
    private CNShoppingSchedule shoppingSchedule;

    private CNBaseContentInfo contentInfo;
    private int contentType;
    private int orientation;
    private String contentCode;
    private boolean[] flags;

    private PlayerController playerController2;
    private CNVodInfo vodInfo, nextVodInfo;
    private BannerDataManager contentLoader;
    private CNJsonParser adHandler;

    private FrameLayout adContainer2;

    private LinearLayout bottomLayout2;

    private FrameLayout adContainer;
    private RelativeLayout overlayLayout;

    private RelativeLayout PlayerContainer;
    private TvingPlayerLayout playerLayout;

    private RelativeLayout coverContainer;

    private LinearLayout adBar;

    private TvingPlayerLayout adPlayerLayout;

    /**
     * TVing Talk
     */
    private CNFullPlayerTvingTalkListView talkListView;
    private CNTvingTalkInput talkInput;
    private CNFullPlayerTvingTalkNotice tvingTalkNotice;

    private MiniPlayerFragment miniController;

    private CNPlayListView playListView;
    private CNPlayListView relatedPlayListView;
    private FrameLayout castMiniFrame;
    private View overlayView;

    private ImageView contentImageView;

    // true once the full play mode has been set up
    private boolean contentUiPending;
    private boolean animationsReady;

    private CNChannelSelector channelSelector;
    private final int controlHideDelay;

    private ActivityCallbacks activityHelper;

    private CNNetworkStateChangeReceiver networkReceiver;

    /**
     * Plain holder for an index, a label and per-tab flags; it has no behaviour of its own.
     */
    public final static class PlaybackState {

        public int index;
        public String label;
        public boolean flags[];
    }

    /**
     * Starts playback of info through the player controller. A null info does nothing. The assetId
     * parameter is used only on the plain content path.
     */
    private void startStreamingPlay(final CNBaseContentInfo info, final String assetId) {

        if (info == null) return;

        Logger.log(">> requestStreamingPlay() " + info.getContentCode());

        // started from a cast sender, unless resumed because the cast connection was lost
        boolean v = getIntent().getStringExtra("com.dravomex.castlib.castsendertargetactivityparam") != null;
        // A cast-sender launch counts only when the activity was not resumed because the cast
        // connection dropped. After a disconnect, playback goes down the local paths instead.
        if(v) v = !getIntent().getBooleanExtra("net.cj.cjhv.gs.tving.player.CNPlayerActivity.INTENT_PARAM_RESUME_DUE_TO_CAST_DISCONNECTED", false);

        long seek = getIntent().getLongExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_VIDEO_SEEK", -1);
        int position = -1;
        // A missing extra (-1) or a seek of zero keeps position at -1. A long beyond the int range
        // is truncated by the cast.
        if( seek > 0 ) position = (int)seek;

        // Type 6 requires info to be a CNShoppingItem. Its stream URL is played directly and the
        // content code is never used.
        if( contentType == 6 ) {
            playerController2.playUrl( ((CNShoppingItem)info).getStreamingUrl(), position, true, v );
        }else{
            final String contentCode = info.getContentCode();
            if( v ) {
                playerController2.playCastContent(contentCode, v);
            }else if( autoPlay ){
                // Auto play uses the field this.assetId, not the assetId parameter.
                playerController2.playAsset(contentCode, this.assetId);
            }else{
                playerController2.playContent(contentCode, position, assetId);
            }
        }
    }

    private class RouteCallback extends MediaRouter.Callback {

        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {

            super.onRouteAdded(router, info);

            // Only the first added route creates the button and shows the toolbar. Further routes
            // only raise the count.
            if( ++routeCount == 1) {
                if (mediaRouteButton == null) {
                    addMediaRouteButton();
                }
                setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {

            super.onRouteRemoved(router, info);
            // The toolbar hides only when the count comes back to exactly zero.
            --routeCount;
            if(routeCount == 0)
                setToolbarVisibility(View.GONE);
        }
    }

    private void handleNextVodInfo( String xmlString )
    {
        Logger.log(">> onReceivedNextVodInfo()");
        Logger.log( xmlString );

        ArrayList<CNVodInfo> vodList = adHandler.parseVodInfoList( xmlString );

        if( vodList != null && vodList.size() > 0 ){

            // Only the first entry of the parsed list is used as the next content.
            nextVodInfo = vodList.get(0);

            String newContentCode = null;

            // For type 3, a missing episode code falls back to the movie code. Type 1 takes the
            // episode code only, and other types never get a code.
            if( contentType == 3 && vodInfo != null )
            {
                newContentCode = nextVodInfo.getEpisodeCode();
                if( newContentCode == null )
                    newContentCode = nextVodInfo.getMovieCode();
            }
            else if( contentType == 1 && nextVodInfo != null ) {
                newContentCode = nextVodInfo.getEpisodeCode();
            }

            // A null or empty code returns before the player data is touched, so any previous
            // next-content state is kept.
            if( TextUtils.isEmpty( newContentCode ) ){

                Logger.log( "-- newContentCode is null" );
                return;
            }

            // The ready flag and the code must be set before updatePlayerMode so the new mode
            // reflects them. The completion view is cleared afterwards.
            playerLayout.getPlayerData().setNextContentReady(true);

            playerLayout.getPlayerData().setNextContentCode(newContentCode);

            if( playerLayout.getToolbarController() != null && playerLayout.getToolbarController().getNextContentView() != null) {
                playerLayout.getToolbarController().getNextContentView().setNextContentDescription( nextVodInfo.getEpisodeName() );
            }

            playerLayout.updatePlayerMode();

            playerLayout.clearCompletionView();

            if (contentImageView != null) {

                Logger.log("-- setup the next content image!");
                ImageLoader.displayImage(nextVodInfo.getImageUrl(), contentImageView, false);
            }
        }
    }

    private void handleClipInfo( int requestCode, String clipInfoXml )
    {
        // 1005 parses a channel clip and 1006 a plain clip. Any other code leaves vodInfo
        // unchanged.
        if (requestCode == 1005) {
            vodInfo = adHandler.parseChannelClipInfo(clipInfoXml);
        } else if (requestCode == 1006) {
            vodInfo = adHandler.parseClipInfo(clipInfoXml);
        }

        // Without the image view, the player mode is not updated even when vodInfo was parsed.
        if( vodInfo != null && contentImageView != null )
        {
            Logger.log("-- setup the clip's origin content's image!");

            playerLayout.getPlayerData().setNextContentReady(true);

            playerLayout.updatePlayerMode();

            playerLayout.clearCompletionView();

            ImageLoader.displayImage(vodInfo.getExtraImageUrl(), contentImageView, false);
        }
    }

    private void handleRelatedClipList( String relatedClipListXml )
    {
        Logger.log(">> onReceiveRelatedClipList()");

        if (relatedClipListXml != null) {

            ArrayList<CNClipInfo> clipList = adHandler.parseClipList( relatedClipListXml );

            if (clipList != null && clipList.size() > 0) {

                Logger.log("-- play next related clip!!!");
                // The first related clip is played as type 3 and keeps the current rights. No tab
                // flags are passed.
                changePlayingContentKeepingRights(3, clipList.get(0).getClipCode(), (boolean[]) null );
            }
        }
    }

    private void handleRelatedClipFallback( int requestCode, String errorCode ) {

        // Ignorable error codes leave the current state unchanged.
        if( !adHandler.isIgnorableError( errorCode ) ) {

            toggleFanRegistration2(false);
        }
    }

    private void handleNextVodFallback( int requestCode, String errorCode )
    {
        if( !adHandler.isIgnorableError( errorCode ) ) {

            toggleFavoriteRegistration2(false);
        }
    }

    private void loadShoppingSchedule(int eventType, String data) {

        // The client is created lazily, so this method can run before anything else has set it.
        if ( adHandler == null ) {

            adHandler = new CNJsonParser();
        }

        adHandler.parseShoppingSchedule(data, new CNJsonParser.CNParserListener() {

            @Override
            public void onParsingComplete(Object obj) {

                // The parse result may arrive after the activity started finishing; it is dropped
                // then.
                if (isFinishing()) return;

                if (obj != null && obj instanceof CNShoppingSchedule) {

                    if( shoppingSchedule != null ){

                        shoppingSchedule = null;
                    }

                    shoppingSchedule = (CNShoppingSchedule) obj;

                    boolean hasArs = (TextUtils.isEmpty(shoppingSchedule.getCallNumberARS()) == false);
                    // Each button flag is true only for a non-empty number.
                    playerLayout.getPlayerData().setHasArs(hasArs);

                    boolean hasInquiry = (TextUtils.isEmpty(shoppingSchedule.getCallNumberInquiry()) == false);
                    playerLayout.getPlayerData().setHasInquiry(hasInquiry);

                    // the first sub product decides whether the order button is available
                    ArrayList<CNShoppingItem> subProductInfoList = shoppingSchedule.getSubProductInfoList();

                    // The order flag is written only when the first sub product exists. Otherwise
                    // the earlier value stays.
                    if (subProductInfoList != null && subProductInfoList.size() > 0 && subProductInfoList.get(0) != null){

                        boolean isArs120ProductAvailable = (TextUtils.isEmpty(subProductInfoList.get(0).getProductBuyingLink()) == false);
                        playerLayout.getPlayerData().setHasOrderProduct(isArs120ProductAvailable);
                    }

                    // Runs after all flags are set, so the buttons read the current schedule.
                    playerLayout.getToolbarController().updateShoppingButtons();

                }
            }
        });
    }

    private void handleShoppingStatus(int eventType, String data) {

        adHandler.parseShoppingStatus( data );
    }

    private void startTimeShift() {

        // time shift needs a logged-in user
        if( LoginManager.isLoggedIn() == false )
        {
            showLoginDialog(R.string.dialog_description_need_login_for_time_shift);
        }
        else
        {
            // If time shift is already active, a dialog is shown instead of starting it again.
            if( playerLayout.isTimeShiftMode() )
                showTimeshiftEnableDialog();
            else{
                playerLayout.startTimeShift();

                TimeShiftDialog.create(this, true).show();

                logPageView(true, "timeshift/start");
            }
        }
    }

    private void endTimeShift()
    {
        setTimeShiftLoading(true);

        logPageView(true, "timeshift/end");
    }

    private void setTimeShiftLoading( boolean loading )
    {
        // Time shift is always stopped; the dialog appears only when loading is true.
        playerLayout.stopTimeShift();

        if( loading ) TimeShiftDialog.create(this, false).show();
    }

    /**
     * Stretches the ad, overlay, player and visible cover to match the parent. Sets up the full
     * play lists the first time only, then refreshes the icons and the cast controller.
     */
    private void applyFullScreenLayout() {

        adContainer.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        adContainer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;

        if (overlayLayout != null) {

            // Any failure in the overlay steps is printed and swallowed, so the remaining layout
            // work still runs.
            try {
                adPlayerLayout.getPlayerData().setViewMode( PlayerData.ViewMode.FULLVIEW );

                overlayLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                overlayLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;

                adPlayerLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                adPlayerLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                adPlayerLayout.requestLayout();

                adPlayerLayout.refreshLayout();

                overlayLayout.requestLayout();

                // push the player container below the visible screen
                FrameLayout.LayoutParams minePlayerLayoutParams = (FrameLayout.LayoutParams)PlayerContainer.getLayoutParams();
                // Using the larger display side moves the container off-screen in either
                // orientation. For example, 1080x1920 gives a margin of 1920.
                minePlayerLayoutParams.topMargin = Math.max(CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics().heightPixels);
                PlayerContainer.setLayoutParams(minePlayerLayoutParams);
                PlayerContainer.invalidate();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if( PlayerContainer != null ) {
            PlayerContainer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            PlayerContainer.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            PlayerContainer.requestLayout();
        }

        if (playerLayout != null) {
            playerLayout.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
            playerLayout.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
            playerLayout.resizeToFullView();
        }

        if (coverContainer != null && coverContainer.getVisibility() == View.VISIBLE) {
            coverContainer.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
            coverContainer.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
        }

        adContainer.requestLayout();

        castMiniFrame.setVisibility(View.GONE);
        adContainer2.setVisibility(View.VISIBLE);

        // The first call builds the play lists. Later calls leave them as they are.
        if ( !contentUiPending ) {
            setupFullPlayMode();
        }

        if (this.contentInfo != null) {

            // For a channel, the favorite icon comes from the channel and the fan icon from its
            // including content, when there is any.
            if (this.contentInfo instanceof CNChannelInfo) {
                CNChannelInfo temp = (CNChannelInfo)this.contentInfo;

                changeMyChannelIconInPlayer2(temp.isFavorite());

                CNVodInfo programInfoContent = temp.getIncludingContent();
                if(programInfoContent != null){
                    changeFanIconInPlayer2(programInfoContent.isFanContent());
                }
            } else {
                changeFanIconInPlayer2(this.contentInfo.isFanContent());
            }
        }

        if( helloTvButtonHidden ) hideHelloTvButtonInMiniView2();

        updateMiniControllerVisibility();
    }

    private void enterFullPlayMode() {

        Logger.log(">> changeMode2FullPlay()");

        // Without a player layout, nothing is changed, including orientation and window flags.
        if (playerLayout == null) return;

        if (bottomLayout2.getVisibility() == View.VISIBLE) {
            bottomLayout2.setVisibility(View.GONE);
        }

        if (miniController != null && miniController.isAdded()) miniController.hideMiniPlayer();

        final PlayerData playerData = playerLayout.getPlayerData();

        if (playerData != null) {
            playerData.setViewMode(PlayerData.ViewMode.FULLVIEW);
        }

        // Sensor landscape allows both landscape directions but never portrait.
        orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        setRequestedOrientation( orientation );

        // Lets the window extend past the screen decorations for full view.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS );

        applyFullScreenLayout();
    }

    private void updateMiniControllerVisibility() {

        // while casting, keep the cast mini controller out of the full player
        if (AppConfig.castEnabled == true) {

            try {
                if (castManager2 != null && castManager2.getCastSession() != null) {

                    RemoteMediaClient client = castManager2.getCastSession().a();
                    if(client == null){
                        Logger.debug("-- remoteMediaClient is null");
                        return;
                    }

                    if (client.o() || client.w() || client.p()) {

                        View miniControllerFragment = findViewById(R.id.cast_mini_controller);
                        if (miniControllerFragment == null) {

                            Logger.debug("-- miniControllerFragment is null");
                            return;
                        }

                        // Type 7 removes the controller from layout. Other types keep its space
                        // but hide it.
                        if( contentType == 7 )
                            miniControllerFragment.setVisibility(View.GONE);
                        else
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
     * Builds the play-list tabs, the recommendation item and the talk views for the current
     * content. The first call creates the adapters; later calls reuse and reset the related list.
     */
    private void setupFullPlayMode() {

        // With no content, nothing is built and contentUiPending stays false.
        if (this.contentInfo == null) return;

        Logger.log(">> initFullPlayMode()");

        if (!contentUiPending) {

            DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager());
            final PlayListFactory listFactory = new PlayListFactory( getApplicationContext() );

            // The extra tab adds a second top tab.
            if( CNActivity.extraTabEnabled ) {
                adapter.addItem(listFactory.create(0));
                adapter.addItem(listFactory.create(3));
            }else{
                adapter.addItem(listFactory.create(0));
            }
            playListView.setAdapter( adapter );

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int screenWidth = CNApplication.getDisplayMetrics().widthPixels;

            playListView.getLayoutParams().width = (int)screenWidth;
            relatedPlayListView.getLayoutParams().width = (int)screenWidth;
            Logger.log( "++ play list width : " + screenWidth);

            showFullPlayerCoachMark();

            showTimeShiftCoachMark();
        }

        final DetailPagerAdapter adapter;

        // On later calls, the related list adapter is reused. Flags are applied from the last
        // index down.
        if (contentUiPending) {

            adapter = relatedPlayListView.getAdapter();

            adapter.resetItems();

            if (this.flags != null) {
                for (int i = this.flags.length-1; i >= 0; i--) {

                    if (this.flags[i])
                        adapter.expandItem(i);
                    else
                        adapter.collapseItem(i);
                }
            }
        } else {

            adapter = new DetailPagerAdapter(getSupportFragmentManager());
        }


        PlayListProvider provider = null;

        switch( contentType )
        {
            case 0:
            case 1:
            case 5:
            case 7:
            case 8:
                CNVodInfo programInfoContent = null;

                if (this.contentInfo != null) {
                    // Types 0, 7 and 8 require a CNChannelInfo. Types 1 and 5 accept a VOD or a
                    // channel, and a failed cast only logs and leaves the content null.
                    if( contentType == 0 || contentType == 7 || contentType == 8 ) {
                        programInfoContent = ((CNChannelInfo) this.contentInfo).getIncludingContent();
                    } else {

                        try {
                            if( contentInfo instanceof  CNVodInfo ){
                                programInfoContent = (CNVodInfo)contentInfo;
                            }else{
                                programInfoContent = ((CNChannelInfo) this.contentInfo).getIncludingContent();
                            }

                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                }

                provider = new ChannelRecommendPage(getApplicationContext(), programInfoContent);

                // When animationsReady is set, the content must be a CNChannelInfo.
                if(animationsReady){
                    ((ChannelRecommendPage) provider).setChannelCode(((CNChannelInfo) this.contentInfo).getChannelCode() );
                }else{
                    ((ChannelRecommendPage) provider).setChannelCode(null);
                }
                break;

            // A movie page is made only for CNMovieInfo. Otherwise the provider stays null and all
            // page work below is skipped.
            case 2:
                if( this.contentInfo != null && this.contentInfo instanceof CNMovieInfo )
                {
                    provider = new MoviePage( getApplicationContext() );
                }
                break;

            // Type 3 requires a CNClipInfo.
            case 3:
                provider = new ClipPage( getApplicationContext(), (CNClipInfo)this.contentInfo );
                break;

            case 6:

                // shopping items are shown through a VOD info built from the item
                CNVodInfo virtualVodInfo = new CNVodInfo();
                virtualVodInfo.setSmartShoppingVodInfo((CNShoppingItem)this.contentInfo);
                provider = new ChannelRecommendPage( getApplicationContext(), virtualVodInfo );
                ((ChannelRecommendPage) provider).setChannelCode(((CNShoppingItem)this.contentInfo).getChannelCode() );
                break;

            default:
                break;
        }

        if( provider != null )
        {
            if( contentUiPending ) {

                // This path requires flags to be non-null. At most the first two pages are
                // recreated, and only those whose flag is set.
                int collectingSize =  Math.min(flags.length, 2);

                for(int i = 0; i < collectingSize ; i++){

                    if( flags[i] ) {

                        adapter.setItem(i, provider.createPage(i));
                        ((TabItemView) adapter.getTabView(i)).setChecked(true);
                    }
                }

                // Only the last item is checked for being a recommendation item.
                int checkIndex = adapter.getItemCount()-1;

                if( adapter.getListItem(checkIndex) instanceof RecommendListItem ){

                    RecommendListItem item = (RecommendListItem)adapter.getListItem(adapter.getItemCount()-1);
                    String code = "";

                    if( this.contentInfo instanceof CNChannelInfo ){

                        if(((CNChannelInfo) this.contentInfo).getProgramInfo() != null) {
                            code = ((CNChannelInfo) this.contentInfo).getProgramInfo().getProgramCode();
                        }
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (this.contentInfo instanceof CNVodInfo && this.contentType != 2) {
                        code = ((CNVodInfo) this.contentInfo).getProgramCode();
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (this.contentInfo instanceof CNMovieInfo) {
                        code = ((CNMovieInfo) this.contentInfo).getMovieCode();
                        item.setTitle(getApplicationContext(), R.string.recommend_movie);
                    } else {
                        code = contentCode;
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                    }

                    // An empty code skips the request, but the item is still refreshed.
                    if( code.isEmpty() == false ){

                        item.requestRecommendList(code, this.contentType);
                    }

                    item.refresh();
                }

            } else {

                adapter.setItem( 0, provider.createPage(0) );
                adapter.setItem( 1, provider.createPage(1) );
                relatedPlayListView.setAdapter( adapter );
            }

            // placeholder item to be filled by the recommendation request
            if( adapter.getItemCount()<3 && !( adapter.getListItem(adapter.getItemCount()-1) instanceof  RecommendListItem)) {

                RecommendListItem listItem = new RecommendListItem();
                listItem.setTitle( getApplicationContext(), R.string.watched_void );
                listItem.setLoaded(false);

                if( this.contentInfo != null ){

                    if( this.contentInfo instanceof CNChannelInfo ){

                        listItem.setTitle( getApplicationContext(), R.string.recommend_program );
                        // A channel without program info requests with an empty code.
                        listItem.requestRecommendList( ((CNChannelInfo)this.contentInfo).getProgramInfo() != null ? ((CNChannelInfo)this.contentInfo).getProgramInfo().getProgramCode() : "", this.contentType);
                    } else if ( this.contentInfo instanceof CNVodInfo && this.contentType != 2 ) {
                        listItem.setTitle( getApplicationContext(), R.string.recommend_program );
                        listItem.requestRecommendList( ((CNVodInfo)this.contentInfo).getProgramCode(), this.contentType );
                    } else if ( this.contentInfo instanceof CNMovieInfo ) {
                        listItem.setTitle( getApplicationContext(), R.string.recommend_movie );
                        listItem.requestRecommendList( ((CNMovieInfo)this.contentInfo).getMovieCode(), this.contentType );
                    } else {
                        listItem.requestRecommendList( this.contentCode, this.contentType );
                    }
                }

                adapter.setItem(2, listItem);
            }

            adapter.refresh();
        }

        // Type 0 requires a CNChannelInfo.
        if ( this.contentType==0 && contentInfo != null )
        {
            talkListView.setContentInfo( ((CNChannelInfo) this.contentInfo).getIncludingContent() );

        } else if ( this.contentType!=6 && contentInfo != null ) {

            try {

                if( contentInfo instanceof  CNVodInfo ){

                    talkListView.setContentInfo( (CNVodInfo)contentInfo );

                } else if ( contentInfo instanceof CNChannelInfo ){

                    talkListView.setContentInfo( ((CNChannelInfo) this.contentInfo).getProgramInfo() );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Long polling is used only for channel content.
        if( contentInfo instanceof CNChannelInfo ) {

            talkListView.setDoLongPolling(true);
        } else {
            talkListView.setDoLongPolling(false);
        }

        talkListView.refresh();

        if (tvingTalkNotice != null) {

            // talk notifications are only enabled for live channels
            boolean flag = (this.contentType == 0) ?
                    PrefUtil.getBoolean("PREF_TVING_TALK_NOTIFICATION_ENABLED", false) : false;

            Logger.log("++ isTvingTalkNotificationEnabled : " + flag);
            tvingTalkNotice.setActivation(flag);
        }

        talkInput.setContentInfo( this.contentInfo );

        // Set last, so the first-time branches run only once a full setup has completed.
        contentUiPending = true;
    }
}
