package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.control.PlayerControl;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.PlayerToolbarController;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.PageTracker;
import net.cj.cjhv.gs.tving.api.HttpApi;
import net.cj.cjhv.gs.tving.billing.model.BillingState;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.media.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.base.BaseDialog;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieFragment;
import net.cj.cjhv.gs.tving.view.scaleup.player.ad.AdPlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.player.ad.AdViewFragment;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.info.PlayerInfoDialog;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;
import unnamed.VideoQuality;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MyTicketListVo;

public class CNPlayerView extends CNCastableView
        implements TvingPlayerListener, TvingPlayerLayout.PlayerStateListener,
        BaseDialog.OnButtonClickListener, CNNetworkStateChangeReceiver.NetworkStateListener,
        PlayerToolbarController.ToolbarEventListener, CastV3Manager.CastStateListener, PlayerDialog.PlayerDialogListener,
        TvingPlayerLayout.PlayerEventListener,
        ScaleUpItem, PlayerStateManager.StateListener, PlayerControl.ControlListener, AdViewFragment.AdViewListener,
        AdPlayerFragment.AdPlayerListener {

    // 미들롤 광고 이어재생 위치 (-1 이면 처음부터)
    private static int accumulatedAdTime = -1;
    FrameLayout playerFrame;
    private PlayerInfoDialog m_controlsLayer;
    // 광고 플레이어
    private AdPlayerFragment adPlayer;
    protected RelativeLayout m_coverLayout;
    private ImageView m_ivContentImage;
    private CNBaseContentInfo m_contentInfo;
    private PlayerDialog m_contentDialog2;
    private String m_strContentCode;
    private HttpApi m_theCNHttpAPIInfo;
    private CNJsonParser m_theCNContentInfoAPI;
    // 에피소드형 콘텐츠 자동재생을 위한 다음 회차 정보
    private CNVodInfo m_currentVodInfo;
    // 방송프로그램 정보
    private CNVodInfo m_vodInfo;
    protected PlaybackHolder streamingManager;
    protected TvingPlayerLayout m_streamingPlayerLayout;
    PlaybackHolder adPlayerManager;
    TvingPlayerLayout m_miniPlayerLayout;
    /**
     * Stays -1 until a content type is set. The numeric types are compared throughout this class.
     */
    int m_nContentType = -1;
    private int m_nAccumulatedAdTime = 0;
    private CNMezzoADBucket m_adBucket = null;
    /**
     * Set to false by the error, age and iOS dialogs.
     */
    private boolean allowPlay = true;
    /**
     * Cover image URL shown when the stream is "PREVIEW".
     */
    private String pendingUrl = null;
    private CastV3Manager mCastManager = null;
    private String last_message = "";
    private boolean disable_Autostart = true;
    protected MediaRouteButton mediaRouteButton = null;

    /**
     * d increments the route count and g decrements it. The button is shown only when the count
     * goes from 0 to 1 and hidden only when it goes from 1 to 0, so calls in between never change
     * visibility.
     */
    private class MediaRouteCallback extends MediaRouter.Callback {

        private int mVisibleRouteCount = 0;

        @Override
        public void d(MediaRouter router, MediaRouter.g_3 route) {
            super.d(router, route);
            mVisibleRouteCount++;
            if (mVisibleRouteCount == 1) {
                // 첫 번째 라우트가 발견되면 미디어 라우트 버튼을 표시한다.
                if (mediaRouteButton == null)
                    addMediaRouteButton();
                // The button is created first because setRouteButtonVisibility returns without
                // effect while mediaRouteButton is null.
                setRouteButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void g(MediaRouter router, MediaRouter.g_3 route) {
            super.g(router, route);
            mVisibleRouteCount--;
            if (mVisibleRouteCount == 0) {
                // 남은 라우트가 없으면 미디어 라우트 버튼을 숨긴다.
                setRouteButtonVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first parsed entry is used. Type 3 needs m_vodInfo and falls back to the movie code
     * when the episode code is null. Type 1 uses only the episode code. Every other type leaves
     * the code null and returns.
     */
    private void onReceivedNextVodInfo(String aReturnData) {
        Logger.debug(">> onReceivedNextVodInfo()");
        Logger.debug(aReturnData);

        String newContentCode = null;

        ArrayList<CNVodInfo> arrVodInfo = m_theCNContentInfoAPI.parseVodList(aReturnData);

        if (arrVodInfo != null && arrVodInfo.size() > 0) {
            m_currentVodInfo = arrVodInfo.get(0);

            // 다음 회차의 콘텐츠 코드를 구한다.
            if (m_nContentType == 3 && m_vodInfo != null) {
                newContentCode = m_currentVodInfo.getEpisodeCode();
                if (newContentCode == null) {
                    newContentCode = m_currentVodInfo.getMovieCode();
                }
            } else if (m_nContentType == 1 && (m_currentVodInfo != null)) {
                newContentCode = m_currentVodInfo.getEpisodeCode();
            }

            // Returning here leaves the auto-play flag and the toolbar untouched.
            if (TextUtils.isEmpty(newContentCode)) {
                Logger.debug("-- newContentCode is null");
                return;
            }

            // The flag and the next code are set before the next toolbar is shown and refreshed.
            m_streamingPlayerLayout.getPlayerData().setNextAutoPlay(true);
            m_streamingPlayerLayout.getPlayerData().setNextContentCode(newContentCode);

            // 다음 콘텐츠 설명 표시
            if (m_streamingPlayerLayout.getToolbarController() != null) {
                if (m_streamingPlayerLayout.getToolbarController().getToolbarBottomNext() != null) {
                    m_streamingPlayerLayout.getToolbarController().getToolbarBottomNext().setNextContentDescription(m_currentVodInfo.getEpisodeName());
                }
            }

            m_streamingPlayerLayout.showNextToolbar();
            m_streamingPlayerLayout.updateToolbar();

            if (m_ivContentImage != null) {
                Logger.debug("-- setup the next content image!");
                ImageLoader.loadImage(getContext(), m_currentVodInfo.getImageUrl(), "360", m_ivContentImage, R.drawable.empty_thumnail);
            }
        }
    }

    /**
     * Blocks further playback before the error popup is shown.
     */
    private void showErrorDialog(String aErroroMessage) {
        allowPlay = false;
        showErrorPopup(-54851, aErroroMessage);
    }

    /**
     * Null or non-movie content always gives "buy_vod". A movie gets the premium list only when
     * the package id matches and premium is enabled.
     */
    private String getBillingPageType() {
        String pageType = "buy_vod";
        if (m_contentInfo != null && m_contentInfo instanceof CNMovieInfo) {
            if (m_contentInfo.getBillingPackageIDs() != null && m_contentInfo.getBillingPackageIDs().contains("1513561")
                    && BillingState.premiumEnabled) {
                pageType = "premium_vodList";
            } else {
                pageType = "buy_vodList";
            }
        }
        return pageType;
    }

    /**
     * Returns -1 when there is no session, no remote client, or any exception, including an unset
     * mCastManager.
     */
    private int getCromeCasePlayerStatus() {
        int nPlayerState = -1;
        try {
            CastSession session = mCastManager.getCastSession();
            RemoteMediaClient remoteMedia = null;
            if (session != null) {
                remoteMedia = session.r();
            }
            if (remoteMedia != null) {
                nPlayerState = remoteMedia.n();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return nPlayerState;
    }

    /**
     * VOD content uses the 360 or 122 cover and falls back to its image URL. Channel content needs
     * program info and falls back to the poster, then the image URL. Any other content gives null.
     */
    private String getDefaultCoverView() {
        int nWidth = CNApplication.getDisplayMetrics().widthPixels;
        // The pixel width is converted as if it were dp, so the result is widthPixels times
        // density. For example, 720 px at density 2.0 gives 1440, which is above 360, so the 360
        // cover is chosen.
        int nViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nWidth, CNApplication.getDisplayMetrics());

        // 에피소드 형 콘텐츠
        String imgUrl = null;
        if (m_contentInfo instanceof CNVodInfo) {
            if (nViewWidth > 360) {
                imgUrl = ((CNVodInfo) m_contentInfo).getEpisodeImgUrlCover(360, true);
            } else {
                imgUrl = ((CNVodInfo) m_contentInfo).getEpisodeImgUrlCover(122, true);
            }
            if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
                imgUrl = m_contentInfo.getImageUrl();
            }
        }
        // 채널 콘텐츠
        else if (m_contentInfo instanceof CNChannelInfo) {
            if (((CNChannelInfo) m_contentInfo).getProgramInfo() != null) {
                if (nViewWidth > 360) {
                    imgUrl = ((CNChannelInfo) m_contentInfo).getProgramInfo().getEpisodeImgUrlCover(360);
                } else {
                    imgUrl = ((CNChannelInfo) m_contentInfo).getProgramInfo().getEpisodeImgUrlCover(122);
                }
            }
            if (TextUtils.isEmpty(imgUrl) && ((CNChannelInfo) m_contentInfo).getProgramInfo() != null) {
                imgUrl = ((CNChannelInfo) m_contentInfo).getProgramInfo().getHPosterImgUrl(nViewWidth, true);
                if (TextUtils.isEmpty(imgUrl))
                    imgUrl = ((CNChannelInfo) m_contentInfo).getProgramInfo().getImageUrl();
            }
        }
        return imgUrl;
    }

    /**
     * Returns null without player data or a play type. Live and time-shift are capped at SD_360.
     */
    private VideoQuality getHighQuality() {
        PlayerData playerData = m_streamingPlayerLayout.getPlayerData();
        if (playerData != null && playerData.getPlayType() != null) {
            switch (playerData.getPlayType()) {
                case LIVE:
                case TIME_SHIFT:
                    return VideoQuality.SD_360;
                default:
                    return m_nContentType == 2 ? VideoQuality.SD_540 : VideoQuality.SD_480;
            }
        } else {
            return null;
        }
    }

    /**
     * Unlike getHighQuality, this does not depend on the play type.
     */
    private VideoQuality getLowQuality() {
        return m_nContentType == 2 ? VideoQuality.SD_480 : VideoQuality.MD_270;
    }

    /**
     * Falls back to this view's own class when there is no activity.
     */
    private Class<?> getParentActivityClass() {
        final Activity parent = getActivity();
        if (parent != null)
            return parent.getClass();
        else
            return CNPlayerView.this.getClass();
    }

    /**
     * An empty content code returns the base URL. Types not listed below also keep the base URL.
     */
    private String getShareUrl() {
        Logger.debug("m_strContentCode = " + m_strContentCode);
        Logger.debug("m_nContentType = " + m_nContentType);
        String strUrl = "http://www.video-service.example/";
        if (TextUtils.isEmpty(m_strContentCode))
            return strUrl;

        // Server types not listed here get the same host as the dev group.
        if (m_strContentCode.equals("C08021")) {
            if (CNApplication.getAppId().equals("tving")
                    || CNApplication.getAppId().equals("tstore")
                    || CNApplication.getAppId().equals("sapps")) {
                strUrl = "http://m.video-service.example/";
            } else if (CNApplication.getAppId().equals("dev")
                    || CNApplication.getAppId().equals("tstore_dev")
                    || CNApplication.getAppId().equals("sapps_dev")) {
                strUrl = "http://mqc.video-service.example/";
            } else if (CNApplication.getAppId().equals("stage")
                    || CNApplication.getAppId().equals("tstore_stage")
                    || CNApplication.getAppId().equals("sapps_stage")) {
                strUrl = "http://mstage.video-service.example/";
            } else {
                strUrl = "http://mqc.video-service.example/";
            }
            strUrl += "live/5842";
        } else {
            switch (m_nContentType) {
                case 0, 7, 8 -> {
                    strUrl = "http://www.video-service.example/live/player/" + m_strContentCode;
                    // Types 0, 7 and 8 also report the URL each time this method runs.
                    m_theCNHttpAPIInfo.sendShareUrl(0, strUrl);
                }
                case 1, 3, 5 -> {
                    strUrl = "http://www.video-service.example/vod/player/" + m_strContentCode;
                }
                case 2 -> {
                    strUrl = "http://www.video-service.example/movie/player/" + m_strContentCode;
                }
            }
        }

        Logger.debug("ShareUrl = " + strUrl);
        return strUrl;
    }

    /**
     * Only the exact string "PREVIEW" triggers this. A pending cover URL is preferred over the
     * default image.
     */
    private void handlePreviewState(String streamingUrl) {
        if (!TextUtils.isEmpty(streamingUrl) && "PREVIEW".equals(streamingUrl)) {
            if (!TextUtils.isEmpty(pendingUrl)) {
                loadCoverImage(pendingUrl, false);
            } else {
                showCoverImage(R.drawable.img_no_movie_default, false);
            }
        }
    }

    /**
     * True only when rotation is 0 or 180 while the configuration is landscape. A rotation of 90
     * or 270 always gives false.
     */
    private boolean isLandscapeRotation() {
        WindowManager display = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = display.getDefaultDisplay().getRotation();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_0)
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                return true;

        return false;
    }

    /**
     * The argument is handed to parseClipList as raw data, and the first clip is played as type 3.
     */
    private void handleRelatedClipList(String aVodCode) {
        Logger.debug(">> onReceiveRelatedClipList()");
        if (aVodCode != null) {
            ArrayList<CNClipInfo> arrClipInfo = m_theCNContentInfoAPI.parseClipList(aVodCode);

            if (arrClipInfo != null && arrClipInfo.size() > 0) {
                Logger.debug("-- play next related clip!!!");

                playContent(3, arrClipInfo.get(0).getClipCode(), null);
            }
        }
    }

    /**
     * Same as showErrorDialog but with code -1.
     */
    private void showGenericError(String aErrorMessage) {
        allowPlay = false;
        showErrorPopup(-1, aErrorMessage);
    }

    /**
     * Google Play Service 사용 가능 여부를 확인한다. 사용할 수 없으면 캐스트 기능을 끈다.
     */
    private void checkGooglePlayService() {
        Logger.debug(">> checkGooglePlayServiceAvailable()");

        // Cast stays as it was only when the status is SUCCESS and m(available) is false. An
        // Exception is printed and falls through to disable cast. Any other Throwable disables
        // cast and is rethrown.
        try {
            try {
                int available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
                if (available == ConnectionResult.SUCCESS && !GoogleApiAvailability.getInstance().m(available)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            AppConfig.castEnabled = false;
            throw t;
        }
        AppConfig.castEnabled = false;
    }

    /**
     * A null m_miniPlayerLayout means no ad is pending, so the main stream starts. Otherwise the
     * ad is left alone if it is already playing, resumed if it is prepared, or restarted from the
     * bucket.
     */
    private void onStartPlayback() {
        try {
            if (m_miniPlayerLayout == null) {
                Logger.debug("<<<<<< CNPlayerActivity.onStart Contnet Started.");
                m_streamingPlayerLayout.start(checkPlayerChanged());
            } else { // 프리롤 광고
                Logger.debug("<<<<<< CNPlayerActivity.onStart CM Started.");
                if (m_miniPlayerLayout.isPlaying()) {
                    return;
                }
                if (m_miniPlayerLayout.isPrepared()) {
                    m_miniPlayerLayout.resume();
                } else {
                    // 미들롤 이어재생
                    if (m_adBucket == null)
                        return;

                    // The resume position is used once and then reset to -1, so the next start
                    // plays the ad from the beginning. A value of 0 also plays from the start. The
                    // field is static, so every instance shares it.
                    if (accumulatedAdTime > 0) {
                        adPlayerManager.playAdAt(m_adBucket, accumulatedAdTime);
                        accumulatedAdTime = -1;
                    } else {
                        adPlayerManager.playAd(m_adBucket);
                    }
                }
            }
        } catch (Exception e) {
            // If starting fails, playback falls back to the content player and resumes the main
            // stream.
            e.printStackTrace();
            changeContentPlayer2(false);
            m_streamingPlayerLayout.resume();
        }
    }

    /**
     * True at the first ticket whose ISIOS is "y" in any case and whose STATUS is 1. Null or empty
     * lists and exceptions give false.
     */
    private boolean hasIosTicket(ArrayList<MyTicketListVo> aTicketList) {
        try {
            if (aTicketList != null && aTicketList.size() > 0) {
                for (int i = 0; i < aTicketList.size(); i++) {
                    if (!TextUtils.isEmpty(aTicketList.get(i).ISIOS) && aTicketList.get(i).ISIOS.equalsIgnoreCase("y")) {
                        if (aTicketList.get(i).STATUS == 1) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * False without player data, for ad, preview or quick play types, or when the content is
     * missing or not VOD.
     */
    private boolean isVodPlaying() {
        if (m_streamingPlayerLayout.getPlayerData() != null) {
            if (m_streamingPlayerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.AD
                    || m_streamingPlayerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.PREVIEW_VOD
                    || m_streamingPlayerLayout.getPlayerData().getPlayType() == PlayerData.PlayType.QUICK_VOD
                    || this.m_contentInfo == null
                    || !(this.m_contentInfo instanceof CNVodInfo))
                return false;
            else
                return true;
        }
        return false;
    }

    /**
     * 광고 플레이어 초기화
     * @param strStreamUrl 광고 재생 주소
     */
    private void initAdPlayer(String strStreamUrl, String m_strAdPlayCookieString) {
        if (getContext() instanceof AppCompatActivity) {
            if (m_streamingPlayerLayout != null) {
                m_streamingPlayerLayout.pause();
            }
            if (isAdPlayerShowing()) {
                adPlayer.close();
            }

            adPlayer = AdPlayerFragment.show(((AppCompatActivity) getContext()).c0(), strStreamUrl, m_strAdPlayCookieString, this);
            // The volume is set to zero after the ad fragment is shown.
            setPlayerVolume(0f);
        }
    }

    /**
     * Age 14 gets the under-14 text. Every other value gets the purchase text.
     */
    private void showUnderAgeDialog(int age) {
        allowPlay = false;
        int descRes;
        if (age == 14) {
            descRes = R.string.dialog_description_udner_14age;
        } else {
            descRes = R.string.dialog_description_udner_19age_for_purchase;
        }
        String strMsg = getResources().getString(descRes);
        String strNegativeBtn = "확인";
        String strPositiveBtn = "";
        showMessageDialog(getContext(), 16, 0, strMsg, strNegativeBtn, strPositiveBtn);
    }

    /**
     * When the caller says the stream was already opened in roaming and it has not started, this
     * returns true at once and skips the network checks.
     */
    private boolean checkNetworkAllowed(boolean isAlreadyOpenedInRoaming) {
        if (isAlreadyOpenedInRoaming) {
            if (streamingManager == null || !streamingManager.isStarted())
                return true;
        }
        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifiActivated = NetworkUtil.isWifiConnected(getContext());
        //
        Logger.debug(">> checkWatchingAllowedInThisNetworkEnvironment()");
        Logger.debug("-- isAllowed? " + isAllowed);
        Logger.debug("-- isWifiActivated? " + isWifiActivated);
        //
        if (!isAllowed) {
            if (!isWifiActivated) {
                // 방송 강제 종료를 한다.
                if (m_streamingPlayerLayout != null && m_streamingPlayerLayout.isPrepared()) {
                    m_streamingPlayerLayout.stop();
                }
                showMobileNetworkBlock();
            }
        } else {
            if (isWifiActivated == false) {
                // 모바일 네트워크에서 시청중임을 공지한다.
                if (PrefUtil.getBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)) {
                    // The flag is cleared before the toast is shown, so the mobile-network notice
                    // appears only once.
                    PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", false);

                    Toast.makeText(getContext(), R.string.mobile_network_notice, Toast.LENGTH_LONG).show();
                }
            }
        }
        // Watching is allowed if the LTE preference is on or Wi-Fi is connected. A false result
        // has already stopped a prepared stream and shown the block.
        return (isAllowed || isWifiActivated);
    }

    /**
     * True only while the info dialog exists and is showing.
     */
    private boolean isDialogShowing2() {
        Dialog dialog = m_controlsLayer;
        return dialog != null && dialog.isShowing();
    }

    /**
     * Needs both content info and a non-empty code. A single dialog instance is reused.
     */
    private void showPlayerDialog() {
        if (m_contentInfo == null || TextUtils.isEmpty(m_strContentCode)) {
            Logger.warn("-- m_contentInfo is empty");
            return;
        }

        if (m_controlsLayer == null) {
            m_controlsLayer = new PlayerInfoDialog(getContext());
        }

        // In music mode the content is not set on the dialog.
        if (hasMusicToolbar()) {
            m_controlsLayer.setMusicMode(true);
        } else {
            m_controlsLayer.setContent(m_contentInfo, m_strContentCode, m_nContentType);
        }

        // A showing dialog is dismissed and shown again so it reflects the new content.
        if (m_controlsLayer.isShowing())
            m_controlsLayer.dismiss();

        m_controlsLayer.show();
    }

    /**
     * Returns silently until both the button and the layout exist.
     */
    private void setRouteButtonVisibility(int aVisibility) {
        if (mediaRouteButton == null || m_streamingPlayerLayout == null) {
            return;
        }
        PlayerToolbarController toolbarController = m_streamingPlayerLayout.getToolbarController();
        if (toolbarController == null) {
            Logger.warn("-- toolbarController is null");
            return;
        }

        // Types 7 and 3, or a cast-blocked layout, always hide the button, whatever visibility was
        // requested.
        if (m_nContentType == 7 || m_nContentType == 3 || m_streamingPlayerLayout.isCastBlocked()) {
            toolbarController.setMediaRouteButtonVisibility(View.GONE);
        } else {
            toolbarController.setMediaRouteButtonVisibility(aVisibility);
        }
    }

    /**
     * Blocks further playback before the dialog is shown.
     */
    private void showIosProductDialog() {
        // 콘텐츠 플레이 처리 막음
        allowPlay = false;

        String strMsg = getContext().getString(R.string.ios_product_msg);
        String strTitle = getContext().getString(R.string.ios_product_title);
        String strPositveBtn = "확인";
        String strNegativeBtn = "";
        showTitleMessageDialog(getContext(), 77, 2, strTitle, strMsg, strPositveBtn, strNegativeBtn);
    }

    /**
     * Does nothing when no dialog exists. Updates are stopped before dismiss and release, and the
     * field is cleared last.
     */
    private void dismissPopup() {
        if (m_contentDialog2 != null) {
            m_contentDialog2.stopUpdate();
            m_contentDialog2.dismiss();
            m_contentDialog2.release();
            if (m_streamingPlayerLayout != null && m_streamingPlayerLayout.getPlayerData() != null) {
                m_streamingPlayerLayout.getPlayerData().setDialogShowing(false);
            }
            // Immersive mode is restored once the dialog is gone.
            setImmersiveMode(getActivity());
            m_contentDialog2 = null;
        }
    }

    /**
     * Looks for a MovieFragment in the list returned by c0().i(). Only MainActivity is checked.
     */
    private boolean hasMovieFragment() {
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();

            for (Fragment fragment : activity.c0().i()) {
                if (fragment instanceof MovieFragment) {
                    return true;
                }
            }
        }
        return false;
    }

    private void sendTrackingLog(boolean aValid, String aCategoryName) {
        sendPageTracking(aValid, aCategoryName, false);
    }

    private boolean isPlayerLayoutReady() {
        if (m_streamingPlayerLayout != null && m_streamingPlayerLayout.isReady() == true) {
            return true;
        }
        return false;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one. The toast appears after 300 ms.
     */
    private void showDelayedToast(String aMessage) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CNPlayerView.this.getContext(), aMessage, Toast.LENGTH_LONG).show();
            }
        }, 300);
    }

    /**
     * For example, portrait, type 2 and category "/info" give "/tvingplayer/miniview/movie/info".
     * The category is appended with no separator, so it must carry its own leading slash. An
     * unlisted type adds no type segment.
     */
    private void sendPageTracking(boolean aValid, String aCategoryName, boolean aPszWhatlib) {
        StringBuilder builder = new StringBuilder("/tvingplayer");

        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            //미니화면
            builder.append("/miniview");
        } else {
            //전체화면
            builder.append("/fullview");
        }

        if (m_nContentType == 0) {
            if (aPszWhatlib) {
                builder.append("/shoppingChannel");
            } else {
                builder.append("/tv");
            }
        } else if (m_nContentType == 5) {
            builder.append("/vod");
        } else if (m_nContentType == 3) {
            builder.append("/clip");
        } else if (m_nContentType == 2) {
            builder.append("/movie");
        } else if (m_nContentType == 1) {
            builder.append("/vod");
        } else if (m_nContentType == 6) {
            builder.append("/shoppingvod");
        } else if (m_nContentType == 7) {
            builder.append("/live");
        } else if (m_nContentType == 8) {
            builder.append("/live");
        }

        builder.append(!TextUtils.isEmpty(aCategoryName) ? aCategoryName : "");

        // aValid picks a page view; otherwise a screen view is sent.
        if (aValid) {
            PageTracker.trackPageView(builder.toString());
        } else {
            PageTracker.trackScreenView(builder.toString());
        }
    }

    /**
     * A cast session on type 7 shows the casting error and stops here. Exceptions in that check
     * are logged, and local playback continues.
     */
    private void restoreLocalPlayback() {
        if (AppConfig.castEnabled && mCastManager != null) {
            try {
                if (mCastManager.getCastSession() != null && m_nContentType == 7) {
                    showCastingError();
                    return;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        try {
            if (m_coverLayout != null && m_coverLayout.getVisibility() == View.VISIBLE) {
                m_coverLayout.setVisibility(View.GONE);
            }
            if (m_streamingPlayerLayout != null) {
                m_streamingPlayerLayout.setVisibility(View.VISIBLE);
                // Player data is reset before startStreaming so the restart does not reuse the
                // previous state.
                m_streamingPlayerLayout.getPlayerData().reset();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        startStreaming(m_contentInfo, last_message);
    }
}
