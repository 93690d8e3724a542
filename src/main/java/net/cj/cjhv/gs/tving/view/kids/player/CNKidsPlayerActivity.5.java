package net.cj.cjhv.gs.tving.view.kids.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastSession;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.ButtonListener;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.ActivityEvents;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements
    CNNetworkStateChangeReceiver.NetworkStateListener,
    ActivityEvents.ActivityListener,
    PlayerEventListener,
    PlayerHost {

    private TvingPlayerLayout playerLayout;
    private PlayerController playerController;
    private TvingPlayerLayout adPlayerLayout;
    private RelativeLayout overlayLayout;

    private CNChannelSelector channelSelector;
    private ImageView coverImage;

    private static int lastRouteIndex = -1;
    private boolean doNotAutoResume;
    private boolean finished;
    private static AtomicBoolean commercialPaused = new AtomicBoolean(false);

    private CNBaseContentInfo contentInfo;
    private String contentCode;
    private PlayerController playerController2;

    private int contentType;
    private int playerState;
    private boolean stateChanged;
    private Timer timer;
    private KidsTimerTask timerTask;
    private boolean isBroadcastLive;
    private ButtonListener buttonListener;

    /**
     * Counts routes reported to this callback; the toolbar is shown when the count goes from 0 to
     * 1 and hidden when it returns to 0.
     */
    private class RouteCallback extends MediaRouter.Callback {
        private int routecount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);

            routecount++;

            // Only the first added route creates the button, so later routes do not add duplicate
            // buttons to the toolbar.
            if (routecount == 1) {
                if (mediaRouteButton == null) {
                    addMediaRouteButton();
                }
                setToolbarVisibility(View.VISIBLE);
            }
        }
        
        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);

            routecount--;

            if (routecount == 0) {
            	setToolbarVisibility(View.GONE);
            }
        }
    }
    
    private CastV3Manager castManager;
    private MediaRouteButton mediaRouteButton;
    private String castDeviceName;
    private boolean castConnected;

    public static final class PlaybackState {
        public int index;
        public String label;
        public boolean[] flags;
    }

    private void showNextBroadcast(CNBroadcastInfo curProgram) {
        int month = 0;
        int day = 0;
        int hour = 0;
        int min = 0;

        String nextProgramTitle = null;
        String nextProgramChannel = null;
        String nextProgramTime = null;

        setupCover();

        // Only a live broadcast shows the next schedule panel; isBroadcastLive is cleared at the
        // end so the panel and its channel log are shown once until the flag is set again.
        if (isBroadcastLive) {
            findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_play_icon).setVisibility(View.GONE);

            // With no program info, the default cover and a no-schedule message are shown and the
            // method returns with the flag still set.
            if (curProgram == null) {
                coverImage.setImageResource(R.drawable.img_default_horizontal);
                findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.NEXT_PROGRAM_TITLE)).setText("편성정보가 없습니다.");
                ((TextView) findViewById(R.id.NEXT_PROGRAM_SCHEDULE)).setText("");

                return;
            }

            try {
                nextProgramTitle = curProgram.getChannelInfo().getProgramInfo().getName();
                nextProgramChannel = curProgram.getChannelInfo().getName();
            } catch (Exception e) {
                e.printStackTrace();
                nextProgramTitle = null;
                nextProgramChannel = null;
            }

            // The start time string is read by fixed positions: characters 4-6 give the month, 6-8
            // the day, 8-10 the hour and 10-12 the minute, so "202401151430" yields January 15,
            // 14:30, shown as PM 2 o'clock 30. Parse errors leave the time null, and then no
            // schedule text is set.
            if (curProgram.getBroadcastStartTime() > 0) {
                try {
                    String broadcastStartTime = curProgram.getBroadcastStartTimeString();
                    month = Integer.parseInt(broadcastStartTime.substring(4, 6));
                    day = Integer.parseInt(broadcastStartTime.substring(6, 8));
                    hour = Integer.parseInt(broadcastStartTime.substring(8, 10));
                    min = Integer.parseInt(broadcastStartTime.substring(10, 12));

                    // Hours above 12 are shown as PM minus 12; hour 12 stays under AM and hour 0
                    // stays as 0.
                    nextProgramTime = month + "월 " + day + "일 " + (hour > 12 ? "오후 " + (hour - 12) + "시 " : "오전 " + hour + "시 ") + min + "분에 시작됩니다.";
                } catch (Exception e) {

                }
            }

            if (nextProgramTitle != null && nextProgramTime != null) {
                findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.NEXT_TITLE)).setText("NEXT " + nextProgramChannel);
                ((TextView) findViewById(R.id.NEXT_PROGRAM_TITLE)).setText(nextProgramTitle);
                ((TextView) findViewById(R.id.NEXT_PROGRAM_SCHEDULE)).setText(nextProgramTime);

                // GA Logging
                EventTracker.logChannel(nextProgramChannel);
                onNextScheduleShown();

                // The channel name is also added to the application-wide set of logged channels
                // after the event is sent.
                CNApplication.getLoggedChannelNames().add(nextProgramChannel);
                Logger.debug("ga log : " + nextProgramChannel);

            }

            coverImage = (ImageView) findViewById(R.id.iv_cover_image);
            // This chain is outside the try block above, so missing channel or program info throws
            // here.
            String coverUrl = curProgram.getChannelInfo().getProgramInfo().getHPosterImgUrl();
            if (coverUrl == null) {
                coverImage.setImageResource(R.drawable.img_default_horizontal);
            } else {
                ImageLoader.loadImage(coverUrl, coverImage, false);
            }

            isBroadcastLive = false;
        }
    }


    private void logPageView(boolean isAction, String strPath) {
        sendPathLog(isAction, strPath, false);
    }

    public void setupCast() {
        logPageView(true, "/share");
        
    	AnalyticsTracker.logShare(this.contentType, this.contentCode);
        shareContent();
    }
    
    public void purchase() {
        // Movies (contentType 2) whose billing package IDs contain the listed package go to the
        // list billing page; every other case goes to the single VOD page.
        final String strBillingPageType = (contentType == 2) ?
                (contentInfo != null && contentInfo.getBillingPackageIDs() != null && contentInfo.getBillingPackageIDs().contains("338723") ?
                        "buy_vodList" :
                        "buy_vod") :
                "buy_vod";
        moveToBillingActivity(true, strBillingPageType, 1018);

        logPageView(true, "/purchase");
    }

    public void purchaseWithCode(String code) {
        final String strBillingPageType = (contentType == 2) ?
                (contentInfo != null && contentInfo.getBillingPackageIDs() != null && contentInfo.getBillingPackageIDs().contains("338723") ?
                        "buy_vodList" :
                        "buy_vod") :
                "buy_vod";
        moveToBillingActivity(true, strBillingPageType, 1018, code);

        logPageView(true, "/purchase");
    }

    private boolean adultVerified = false;
    private void moveToBillingActivity(boolean isCheckPermision, String strBillingPageType, int nRequest, String strCode) {
        Logger.debug("move2BillingActivity():::::isCheckPermision = " + isCheckPermision);
        Logger.debug("move2BillingActivity():::::strBillingPageType = " + strBillingPageType);

        // When the permission check is requested and fails, no billing screen is opened.
        if(isCheckPermision) {
            if(!checkPlayPermission(contentInfo, 1)) {
                return;
            }
        }

        adultVerified = LoginManager.isAdultVerified();

        Intent moveIntent = new Intent(this, CNWebViewActivity.class);
        moveIntent.putExtra("setTitle", getString(R.string.purchase));
        // The billing code is chosen by prefix: "S" content uses the episode code when one exists;
        // "P" VOD content uses the given code, or the content code when none is given; otherwise
        // the given code is used, and the content code is the fallback. contentCode must not be
        // null here.
        if(contentCode.startsWith("S") && contentInfo instanceof CNVodInfo && ((CNVodInfo) contentInfo).getEpisodeCode() != null) {
            moveIntent.putExtra("strCode", ((CNVodInfo) contentInfo).getEpisodeCode());
        } else if(contentCode.startsWith("P") && contentInfo instanceof CNVodInfo) {
            if(!TextUtils.isEmpty(strCode)) {
                moveIntent.putExtra("strCode", strCode);
            } else {
                moveIntent.putExtra("strCode", contentInfo.getContentCode());
            }
        } else if(!TextUtils.isEmpty(strCode)) {
            moveIntent.putExtra("strCode", strCode);
        }else {
            moveIntent.putExtra("strCode", contentInfo.getContentCode());
        }

        moveIntent.putExtra("setPage", strBillingPageType);

        startActivityForResult(moveIntent, nRequest);
    }

    public void purchasePage(String strBillingPageType) {
        moveToBillingActivity(true, strBillingPageType, 1018);
        logPageView(true, "/purchase");
    }

    public void download() {
        updateForeground(true);
    }

    public void updateForeground(boolean download) {
        if(download) {
            CNStreamingInfo curStreamingInfo = playerController2.getStreamingInfo();
            Logger.debug(">> callDownloadContent():::::curStreamingInfo = " + curStreamingInfo);
            if(curStreamingInfo != null) {
                String strDownloadableCode = curStreamingInfo.getDownloadableCode();
                Logger.debug(">> callDownloadContent():::::CNStreamingInfo.PAID_CODE_AVAILABLE = 1");
                Logger.debug(">> callDownloadContent():::::CNStreamingInfo.PAID_CODE_NO_PERMISSION = 2");
                Logger.debug(">> callDownloadContent():::::strDownloadableCode = " + strDownloadableCode);

                // Download code "1" starts the download and "2" opens billing; any other value or
                // missing streaming info does nothing except log the page.
                if("1".equals(strDownloadableCode)) {
                    prepareDownload2();

                } else if("2".equals(strDownloadableCode)) {
                    // The page type here maps contentType 2 to "buy_vod" and everything else to
                    // "buy_vodList", the reverse of purchase().
                    moveToBillingActivity(true, contentType == 2 ? "buy_vod" : "buy_vodList", 1018);
                }
            }

            logPageView(true, "/more/download");
        }
        else {
            prepareDownload2();

            logPageView(true, "/more/download");
        }
    }


    /**
     * The built path is never sent; only strPath goes to the tracker, and isChina only changes the
     * unused buffer.
     */
    private void sendPathLog(boolean mobileLog, String strPath, boolean isChina) {
        StringBuilder buf = new StringBuilder("/tvingplayer");

        // Portrait counts as the mini view and any other orientation as the full view.
        if(getOrientation() == Configuration.ORIENTATION_PORTRAIT)
            buf.append("/miniview");
        else
            buf.append("/fullview");

        if(this.contentType == 0) {
            if(isChina)
                buf.append("/shoppingChannel");
            else
                buf.append("/tv");
        } else if(this.contentType == 5) {
            buf.append("/vod");
        } else if(this.contentType == 3) {
            buf.append("/clip");
        } else if(this.contentType == 2) {
            buf.append("/movie");
        } else if (this.contentType == 1) {
            buf.append("/vod");
        } else if (this.contentType == 6) {
            buf.append("/shoppingvod");
        } else if (this.contentType == 7) {
            buf.append("/live");
        } else if (this.contentType == 8) {
            buf.append("/live");
        }

        if(!TextUtils.isEmpty(strPath)) {
            buf.append(strPath);
        }

        if (mobileLog) {
            AnalyticsTracker.logAction(strPath);
        } else {
            AnalyticsTracker.logPage(strPath);
        }

    }

    // Activity 기본 Life Cycle 재정의
    @Override
    protected void onPause() {
        Logger.debug(">> onPause()");

        super.onPause();

        if(AppConfig.castEnabled) {
            if(castManager != null) {
                if( castManager.getCastSession() != null ) {
                    castManager.onActivityPause();
                }
            }
        }

        // isBannerActive already requires adPlayerLayout, so the ad position is saved only when
        // both the controller and the ad layout exist and the activity is not finishing; on
        // failure the index resets to -1.
        boolean isBannerActive = playerController != null && adPlayerLayout != null;
        if (adPlayerLayout != null && isBannerActive && !finished) {
            try {
                lastRouteIndex = adPlayerLayout.getCurrentPosition();
                Logger.debug("<<<<<<< CNPlayerActivity.onPause Commertial PAUSED");
            } catch (Exception e) {
                e.printStackTrace();
                lastRouteIndex = -1;
            }
        }

        // Playback is stopped on every pause regardless of ad or cast state.
        playerController2.performAction(PlayerData.PlayerAction.STOP, 0L);
    }
    
    private void addMediaRouteButton() {
        Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton ");
        try {
            if (this.playerLayout != null && this.playerLayout.getToolbarController() != null) {
                // The AppCompat theme is applied only while inflating the route button and
                // restored to the app theme right after, since MediaRouteButton is an AppCompat
                // widget.
                setTheme(R.style.Theme_AppCompat_NoActionBar);
                RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.media_route_button_wrapper_layout, null);
                mediaRouteButton = (MediaRouteButton) view.findViewById(R.id.media_route_button);

                this.playerLayout.addToolbarView(view);
                this.playerLayout.requestLayout();

                // Posted so the button is set up after the toolbar has been laid out with the new
                // view.
                this.playerLayout.post( new Runnable() {
                    @Override
                    public void run() {
                        CastButtonFactory.setUpMediaRouteButton(CNKidsPlayerActivity.this, mediaRouteButton );
                    }
                });
                setTheme(R.style.DesignTving);
                Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton RouteButton created.");
            } else {
                Logger.info("<<<<<< CNPlayerActivity.addMediaRouteButton - TOOLBAR CONtroller is NULL!");
                mediaRouteButton = null;
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateMediaRouteButtonState() {
        Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState");
        try {
            MediaRouter mediaRouter = MediaRouter.getInstance(this);
            MediaRouteSelector mediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.a(getString(R.string.tving_chromecast_receiver_id))).addControlCategory("android.media.intent.category.LIVE_VIDEO").addControlCategory("android.media.intent.category.REMOTE_PLAYBACK").build();
            RouteCallback callback = new RouteCallback();
            mediaRouter.addCallback(mediaRouteSelector, callback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN );
    
            int routeCount = -1;
            List<MediaRouter.RouteInfo> routes = mediaRouter.getRoutes();
            if(routes != null){
                if(routes.size() > 0 ){
                    routeCount = routes.size();
                }  
            }
    
            boolean hasActiveRoute = mediaRouter.isRouteAvailable(mediaRouteSelector,
                    MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE | MediaRouter.AVAILABILITY_FLAG_REQUIRE_MATCH);
            
            Logger.debug("<<<<<< ROUTE SIZE : " + routeCount + ", " + hasActiveRoute);
            try { 
                // The button is shown only when more than one route is known and a route matching
                // the selector, other than the default, is available; with one or zero routes,
                // routeCount stays at or below 1 and the toolbar is hidden.
                if ( routeCount > 1 && hasActiveRoute ) {
                    Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState - Route is VALID.");
                    if (this.mediaRouteButton == null) {
                        addMediaRouteButton();
                    }
    
                    if (mediaRouteButton != null) {
                        mediaRouteButton.setVisibility(View.VISIBLE);
                    }
    
                    if (this.playerLayout != null) {
                        setToolbarVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.debug("<<<<<< CNPlayerActivity.updateMediaRouteButtonState - Route is INVALID.");
                    if (mediaRouteButton != null) {
                        mediaRouteButton.setVisibility(View.GONE);
                    }
    
                    if (this.playerLayout != null && this.playerLayout.getToolbarController() != null) {
                        setToolbarVisibility(View.GONE);
                    }
                    // Retry once after a delay while no route is available
                    if (!castConnected) {
                        castConnected = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateMediaRouteButtonState();
                            }
                        }, 5000L);
                    }   
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The callback is added only for the active scan during this check and removed before
            // returning, so onRouteAdded/onRouteRemoved fire only in that window.
            mediaRouter.removeCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        if(AppConfig.castEnabled && castManager != null) {
            castManager.onActivityResume();
            checkCastSession();
        }

        super.onResume();

        Logger.debug("<<<<<< onResume()");

        if( channelSelector != null && channelSelector.isShown() ) {
            if( channelSelector.isListExpanded() ) {
                channelSelector.showListDelayed(500L);
            }
        }
    }

    @Override
    protected void onStop() {
        boolean playerIsActivated = playerController2.isActivated();

        Logger.debug(">> onStop() is player activated? " + playerIsActivated);

        if (playerIsActivated && !finished) {
            if (!playerLayout.isRadioMode())
                playerLayout.pausePlayback();
        }

        boolean isBannerActive = playerController != null && adPlayerLayout != null;
        if (adPlayerLayout != null && isBannerActive && !finished) {
            try {
                adPlayerLayout.pausePlayback();

                // The flag is static, so it is shared by all instances of this activity;
                // compareAndSet only moves it from false to true and never clears it here.
                commercialPaused.compareAndSet(false, true);
            } catch (Exception e) {
                e.printStackTrace();
                lastRouteIndex = -1;
            }
        }

        AnalyticsTracker.onActivityStop();

        super.onStop();
    }

    @Override
    protected void onStart() {

        super.onStart();

        boolean playerIsActivated = playerController2.isActivated();

        Logger.debug(">> onStart() is player activated? " + playerIsActivated);

        if (playerLayout != null) {
            Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
            Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        }

        Logger.debug("++ m_doNotAutoResume " + doNotAutoResume);

        boolean bWifiStatus = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean bmNetworkStatus = NetworkUtil.isWifiConnected(getApplicationContext());

        boolean bBlockLoadVod = false;

        // Playback is blocked only when watching over mobile data is not enabled in preferences
        // and Wi-Fi is not connected; either condition alone lets it resume.
        if ((bWifiStatus == false) && (bmNetworkStatus == false)) {
            bBlockLoadVod = true;
        } else {
            bBlockLoadVod = false;
        }

        // Auto-resume on start only when the player was active, the activity is not finishing,
        // playback is a paused non-radio stream, auto-resume is not suppressed, and playback is
        // allowed on the current network.
        if (playerIsActivated && !finished && playerLayout != null && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !doNotAutoResume && !bBlockLoadVod) {
            // Resume 방어코드 Start
            boolean resume = false;
            int nCastState = 0;

            try {
                if(castManager != null) {
                    nCastState = castManager.getCastState();

                    // A cast state of 2 counts as resumable, as does an existing session that is
                    // playing remotely; any exception while querying falls back to resuming
                    // locally.
                    if( nCastState == 2 ) {
                        resume = true;
                    
                    } else if( castManager.getCastSession() != null && castManager.isRemotePlaying() ) {
                        resume = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                resume = false;
            }

            // Without a cast session and with nothing to resume remotely, cast mode is ended so
            // the local player takes over again.
            if (castManager != null && castManager.getCastSession() == null && !resume) {
                if( playerLayout != null ) {
                    Logger.debug("<<<<<< Cast Session is invalid or player is NOT running. End Cast Mode.");
                    playerLayout.endCastMode();
                }

            } else if(castManager != null && (nCastState == 2 || nCastState == 3) ) {
                Logger.debug("<<<<<< Cast Session is invalid or player is running. ReDo castmode");

                if( playerLayout != null ) {
                    playerLayout.showMessage("\"크롬캐스트 연결 중입니다.\"");

                }
            }

            // Start Player
            if(AppConfig.castEnabled && castManager != null) {
                final CastSession castSession = castManager.getCastSession();
                // If the remote session still reports one of these playback states, the cast
                // receiver owns playback, so the local player is not started and only the cast
                // loading view is shown.
                if(castSession != null && castSession.a() != null &&
                        (castSession.a().o() || castSession.a().w() || castSession.a().p())) {
                    showCastLoading();
                    return;
                }
            }


            if (!resume && playerLayout != null) {

                if (! AppConfig.castEnabled) {
                
                    startPlayback3();
                
                } else {
                
                    // A positive last position from the cast manager means playback came back from
                    // a cast device; the local player resumes at that position unless the session
                    // is gone or not in that state, in which case playback restarts.
                    if (castManager != null && castManager.getLastPosition() > 0 ) {
                        CastSession castSession = castManager.getCastSession();
                        if (castSession != null && (castSession.a() == null || !castSession.a().o())) {
                            startPlayback3();
                
                        } else {
                            int position = castManager.getLastPosition();
                            playerLayout.resumeAt(position);
                        }
                
                    } else {
                        startPlayback3();
                    }
                }
            
            } else if (AppConfig.castEnabled && castManager != null && castManager.isRemotePlaying()){
                castManager.resumeCasting();
            }
        }

        AnalyticsTracker.onActivityStart();
    }

}
