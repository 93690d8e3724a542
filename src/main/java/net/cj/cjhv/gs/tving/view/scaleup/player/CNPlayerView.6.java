package net.cj.cjhv.gs.tving.view.scaleup.player;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.framework.CastSession;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.extension.PlayerExtension;
import com.ralromex.player.toolbar.PlayerToolbarController;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.AdultSettingUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ScreenUtil;
import net.cj.cjhv.gs.tving.common.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.helper.player.StreamingHelper;
import net.cj.cjhv.gs.tving.network.ApiHelper;
import net.cj.cjhv.gs.tving.network.ContentApiClient;
import net.cj.cjhv.gs.tving.network.InfoApiClient;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.base.DialogHelper;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import com.ralromex.web.legacy.ScaleupWebActivity;
import unnamed.ScaleupNavigator;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.player.control.ControlHelper;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PanelController;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PanelHelper;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;

public class CNPlayerView extends CNCastableView implements PlayerEventListener, TvingPlayerLayout.OnPlayerEventListener,
        DialogHelper.DialogListener, CNNetworkStateChangeReceiver.NetworkStateListener, PlayerToolbarController.ToolbarListener,
        CastV3Manager.CastListener, ControlHelper.ControlListener, TvingPlayerLayout.OnLayoutChangeListener, ScaleUpItem,
        PlayerStateManager.StateListener, PlayerExtension.ExtensionListener, PanelHelper.PanelListener,
        PanelController.ControllerListener {

    FrameLayout playerFrame;
    private CNBaseContentInfo contentInfo;
    private CNChannelInfo channelInfo;
    private String strContentCode;
    private ContentApiClient apiClient;
    private InfoApiClient infoApiClient;
    private ApiHelper apiHelper;
    protected StreamingHelper streamingManager;
    protected TvingPlayerLayout playerLayout;
    RelativeLayout playerContainer;
    private TextView adNotiText;
    private View coverView;
    private LinearLayout controlLayout;
    TvingPlayerLayout miniPlayerLayout;
    RelativeLayout adPlayerContainer;
    int nContentType = -1;
    private boolean hideCoverView = false;
    private boolean allowPlay = true;
    private boolean isPrepared = false;
    private boolean isCompleted = false;
    boolean isMiniPlayerMode = false;
    private boolean castingRequested = false;
    private int orientation = 1;
    private boolean autoPlayEnabled = true;
    private boolean adultLogin = false;
    private CastV3Manager castManager = null;
    private String lastMessage = "";
    private CastModeListener castModeListener = null;
    AdStatusListener touchListener = null;

    // Shows the route button while at least one cast route is available.
    private class MediaRouterCallback extends MediaRouter.Callback {
        /**
         * Incremented by each d call and decremented by each g call. The button changes only on
         * the 0 to 1 and 1 to 0 transitions.
         */
        private int mRouteCount = 0;

        @Override
        public void d(MediaRouter router, MediaRouter.RouteInfo route) {
            super.d(router, route);
            mRouteCount++;
            // Only the first increment creates and shows the button, so later calls never add a
            // second one.
            if (mRouteCount == 1) {
                if (mediaRouteButton == null) {
                    addMediaRouteButton();
                }
                setRouteButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void g(MediaRouter router, MediaRouter.RouteInfo route) {
            super.g(router, route);

            mRouteCount--;
            if (mRouteCount == 0) {
                setRouteButtonVisibility(View.GONE);
            }
        }
    }

    public interface AdStatusListener {
        void onVisibilityChanged(boolean show);
    }

    public interface TouchListener {
        void onPlayerTouch(MotionEvent event);
    }

    private boolean isTimeShiftPaid() {
        boolean bRet = false;

        if (this.streamingManager != null && this.streamingManager.getStreamingInfo() != null) {
            bRet = this.streamingManager.getStreamingInfo().isTimeShiftPaid();
        }

        return bRet;
    }

    /**
     * Truncates toward zero, e.g. 15 dp at density 1.5 is 22.5 and becomes 22 px.
     */
    public static int convertDpToPixel(Context context, int size) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, r.getDisplayMetrics());
    }

    /**
     * Returns silently without an activity, helper, streaming info or link URL. A link no app can
     * open is logged rather than thrown.
     */
    private void openPreRollLink() {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (this.streamingManager == null) {
            Logger.warn("-- m_streamingHelper is null");
            return;
        }

        CNStreamingInfo streamingInfo = this.streamingManager.getStreamingInfo();
        if (streamingInfo == null) {
            Logger.warn("-- streamingInfo is null");
            return;
        }

        String preRollLinkUrl = streamingInfo.getPreRollLinkUrl();
        if (!TextUtils.isEmpty(preRollLinkUrl)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(preRollLinkUrl)));
            } catch (ActivityNotFoundException ex) {
                Logger.error(ex.getMessage());
            }
        }
    }

    private void requestClipsOrigin() {
        Logger.debug(">> requestClipsorigin()");

        // An episode code takes precedence over a movie code. With neither, no request is sent,
        // but the view count below is still added.
        if (contentInfo != null && contentInfo instanceof CNClipInfo) {
            CNVodInfo clipInfo = (CNClipInfo) contentInfo;
            String episodeCode = clipInfo.getEpisodeCode();
            String movieCode = clipInfo.getMovieCode();
            if (episodeCode != null) {
                apiClient.requestEpisodeInfo(1005, episodeCode, "");
            } else if (movieCode != null) {
                apiClient.requestMovieInfo(1006, movieCode, "simple", "");
            }
        }

        addCountView(true, "/originalvod");
    }

    private void showNdvrPurchaseDialog() {
        // Cleared before the dialog is shown.
        allowPlay = false;

        String title = getContext().getString(R.string.suggest_ndvr_purchase);

        if (net.cj.cjhv.gs.tving.base.config.AppConfig.useLegacyNdvrPurchase) {
            title = getContext().getString(R.string.suggest_ndvr_purchase_legacy);
            this.showMessageDialog(getContext(), 78, 1, title, "닫기", "구매하기");
        } else {
            this.showMessageDialog(getContext(), 78, 1, title, "닫기", "확인");
        }
    }

    /**
     * The session is read now, not when the runnable runs 700 ms later. playerLayout is not
     * null-checked and must exist. Nothing is scheduled when casting is disabled in config.
     */
    private void checkCastSessionDelayed() {
        if (net.cj.cjhv.gs.tving.common.config.AppConfig.castEnabled) {
            final CastSession castSession;

            if (castManager != null) {
                castSession = castManager.getCastSession();
            } else {
                castSession = null;
            }

            playerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCastUi();

                    if (castSession != null) {
                        try {
                            String text = castSession.p();
                            if (text != null && !TextUtils.isEmpty(text)) {
                                // Local playback stops unless the returned text contains
                                // "Casting". Any exception in this block is logged and swallowed.
                                if (!text.contains("Casting")) {
                                    playerLayout.stopPlayback();
                                }

                                if (playerLayout.isLoadingVisible()) {
                                    playerLayout.setLoadingVisibility(View.GONE);
                                }

                                updateCastControls();
                            }
                        } catch (Exception ex) {
                            Logger.error(ex.getMessage());
                        }
                    }
                }
            }, 700);
        }
    }

    private void handleIntentParams(Intent intent) {
        if (intent == null) {
            return;
        }

        Logger.debug(">> handleIntentParams() " + intent.toString());
        // A missing type extra gives -1, which is resolved from the content code further down.
        int nNewContentType = intent.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", -1);
        String strContentCode = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE");
        // lastMessage is overwritten even when the content code turns out empty and the method
        // returns early.
        lastMessage = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_QUALITY_CODE");

        if (TextUtils.isEmpty(strContentCode)) {
            showErrorDialog(getContext().getString(R.string.dialog_no_content_info));
            return;
        }

        // A spot channel code forces type 8 whatever the intent said.
        if (CNBaseContentInfo.isSpotChannel(strContentCode)) {
            nNewContentType = 8;
        }

        // Type 4 sets up the music toolbar and is handled as type 3 from here on.
        if (nNewContentType == 4) {
            initMusicToolbar();
            nNewContentType = 3;
        }

        hideCoverView = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", hideCoverView);

        this.strContentCode = strContentCode;
        if (nNewContentType == -1) {
            nNewContentType = CNBaseContentInfo.getContentTypeByCode(strContentCode);
        }

        // After this, nContentType always equals nNewContentType.
        if (nContentType == -1 || nContentType != nNewContentType) {
            nContentType = nNewContentType;
        }

        Logger.info(">> handleIntentParams()::strContentCode = " + strContentCode + ", nContentType = " + nContentType);

        // Breakable block: types 7, 8 and 3, a type matching the one derived from the code, and
        // the two listed codes keep the type chosen so far. Any other type is replaced by the type
        // derived from the code.
        do {
            if (nContentType == 7 || nContentType == 8) {
                break;
            }

            if (nContentType == 3) {
                break;
            }

            if (nContentType == CNBaseContentInfo.getContentTypeByCode(strContentCode)) {
                break;
            }

            if (strContentCode.equals("C15042") || strContentCode.equals("C14946")) {
                break;
            }

            nContentType = CNBaseContentInfo.getContentTypeByCode(strContentCode);

        } while (false);

        // The resolved type is pushed into the player data before resetPlayer runs.
        if (playerLayout != null) {
            com.ralromex.player.data.PlayerData tempLayoutData = playerLayout.getPlayerData();
            if (tempLayoutData != null) {
                tempLayoutData.setContentType(nContentType);
            }

        }

        // The orientation extra defaults to the current value, so only an explicit different value
        // rotates. Tablets are never rotated, and nothing rotates while casting is blocked.
        int oldOrientation = orientation;
        orientation = intent.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", oldOrientation);
        // The toggle extra defaults to the current setting; the helper is updated only if it
        // exists.
        boolean enabled = intent.getBooleanExtra("INTENT_PARAM_TOGGLE_ENABLE", autoPlayEnabled);
        autoPlayEnabled = enabled;
        if (this.streamingManager != null) {
            this.streamingManager.setToggleEnabled(enabled);
        }

        if (nContentType == 6) {
            addCountView(false, "/" + strContentCode);
        }

        // Runs after type, code, orientation and toggle are all resolved.
        resetPlayer();

        do {
            if (isCastBlocked()) {
                break;
            }

            if (orientation != oldOrientation) {
                if (!ScreenUtil.isTablet(CNApplication.getAppContext())) {
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        enterPortraitOrientation();
                    } else {
                        enterLandscapeOrientation();
                    }
                }
            }
        } while (false);
    }

    private void move2BillingActivity(boolean isCheckPermision, String strBillingPageType, int activityRequestID) {

        Logger.debug("move2BillingActivity():::::isCheckPermision = " + isCheckPermision);
        Logger.debug("move2BillingActivity():::::strBillingPageType = " + strBillingPageType);

        // The access check, when requested, runs before anything else and aborts the purchase flow
        // on failure.
        if (isCheckPermision && !checkAccess(this.contentInfo, 1)) {
            return;
        }

        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        // Records the adult login state at the moment the web page is launched.
        adultLogin = LoginManager.isAdult();

        Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
        final String strTitle = getContext().getString(R.string.purchase);
        intent.putExtra("setTitle", strTitle);
        // strContentCode must be non-null here. "S" codes with an episode code send the episode
        // code. "P" codes send the content info's own code when it is a VOD info, else the raw
        // code.
        if (this.strContentCode.startsWith("S") && this.contentInfo instanceof CNVodInfo && ((CNVodInfo) this.contentInfo).getEpisodeCode() != null) {
            intent.putExtra("strCode", ((CNVodInfo) this.contentInfo).getEpisodeCode());
        } else if (strContentCode.startsWith("P")) {
            if (this.contentInfo instanceof CNVodInfo) {
                intent.putExtra("strCode", this.contentInfo.getContentCode());
            } else {
                intent.putExtra("strCode", strContentCode);
            }
        } else {
            intent.putExtra("strCode", strContentCode);
        }

        intent.putExtra("setPage", strBillingPageType);
        // The result comes back to the activity under activityRequestID.
        activity.startActivityForResult(intent, activityRequestID);
    }

    private void requestContentInfo(int iActivityRequestID, int nContentType, String strContentCode) {
        // An empty code returns before castingRequested is set.
        if (strContentCode == null || strContentCode.isEmpty()) {
            Logger.error("-- there is no medatory paramenter!!!");
            return;
        }

        Logger.debug(">>> requestContentInfo() type : " + nContentType + ", code : " + strContentCode);
        this.castingRequested = true;

        // Request id 1900 bypasses the type switch and asks for the whole episode list: page 1,
        // size 9999, ascending.
        if (iActivityRequestID == 1900) {
            apiClient.requestEpisodeList(iActivityRequestID, strContentCode, 1, 9999, "frequencyAsc", "");
            return;
        }

        switch (nContentType) {
            case 0:
                apiClient.requestChannelInfo(iActivityRequestID, strContentCode, "simple", null);
                // Only type 0 records the code as the last watched channel.
                PrefUtil.putString("PREF_LAST_WATCHED_CHANNEL", strContentCode);
                break;

            case 1:
                apiClient.requestEpisodeInfo(iActivityRequestID, strContentCode, "");
                break;

            case 2:
                apiClient.requestMovieInfo(iActivityRequestID, strContentCode, "", "");
                break;

            case 3:

                infoApiClient.requestInfo(iActivityRequestID, strContentCode);

                break;

            case 5:
                apiClient.requestEpisodeInfo(iActivityRequestID, strContentCode, "");
                break;

            case 7:
                apiClient.requestChannelInfo(iActivityRequestID, strContentCode, "simple", null);
                break;

            case 8:
                apiClient.requestChannelInfo(iActivityRequestID, strContentCode, "simple", null);
                break;

            // Other types send no request, though castingRequested is already true.
            default:
                break;
        }
    }

    private void navigate(Activity activity) {
        ScaleupNavigator.navigate(activity);
    }


    private void showCastConnectingCover() {
        // The pixel width is passed as dp, so the value is widthPixels times density, e.g. 1080 px
        // at density 3.0 gives 3240.
        int nScreenPixcelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());
        int bitimapWidth = 0;

        if (playerLayout != null) {
            if (contentInfo instanceof CNVodInfo) {
                // The cover is requested at 122 wide unless the scaled width exceeds 360.
                bitimapWidth = 122;
                if (nScreenPixcelWidth > 360)
                    bitimapWidth = 360;
                String strImgUrl = ((CNVodInfo) contentInfo).getEpisodeImgUrlCover(bitimapWidth, true);
                if (TextUtils.isEmpty(strImgUrl)) {
                    strImgUrl = contentInfo.getImageUrl();
                }
                if (!TextUtils.isEmpty(strImgUrl)) {
                    playerLayout.showCastCoverWithImage("크롬캐스트 연결 중입니다.", strImgUrl);
                } else {
                    playerLayout.showCastCover("크롬캐스트 연결 중입니다.");
                }
            } else if (contentInfo instanceof CNChannelInfo) {
                // Fallback order: episode cover, then horizontal poster at the scaled width, then
                // program image. Without program info only the text cover is shown.
                CNChannelInfo channel = (CNChannelInfo) contentInfo;
                bitimapWidth = 122;
                String strImgUrl = null;
                if (channel.getProgramInfo() != null) {
                    if (nScreenPixcelWidth > 360)
                        bitimapWidth = 360;
                    strImgUrl = channel.getProgramInfo().getEpisodeImgUrlCover(bitimapWidth);
                }
                if (TextUtils.isEmpty(strImgUrl) && channel.getProgramInfo() != null) {
                    strImgUrl = channel.getProgramInfo().getHPosterImgUrl(nScreenPixcelWidth, true);
                }
                if (TextUtils.isEmpty(strImgUrl) && channel.getProgramInfo() != null) {
                    strImgUrl = channel.getProgramInfo().getImageUrl();
                }
                if (!TextUtils.isEmpty(strImgUrl)) {
                    playerLayout.showCastCoverWithImage("크롬캐스트 연결 중입니다.", strImgUrl);
                } else {
                    playerLayout.showCastCover("크롬캐스트 연결 중입니다.");
                }
            } else {
                playerLayout.showCastCover("크롬캐스트 연결 중입니다.");
            }

            if (playerLayout != null && playerLayout.getVisibility() == View.GONE) {
                playerLayout.setVisibility(View.VISIBLE);
            }

            // Play controls, the mini controller bar and the cover view are all hidden while the
            // connecting cover is up.
            playerLayout.getToolbarController().setPlayControlWidgetEnabled(false);
            playerLayout.getToolbarController().setPlayControlWidgetVisibility(View.GONE);
            playerLayout.getToolbarController().setPlayButtonVisibility(View.GONE);
            hideMiniControllerBar();

            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
        }
    }

    // A channel is checked itself and, if it is not flagged adult, through its program or movie.
    private boolean checkAdultContent(CNBaseContentInfo param) {
        // Returns true only for non-adult content, or for a user who is adult, has valid adult
        // auth and has adult content visible (&& binds tighter than ||). Otherwise the verify
        // dialog is shown and false returned. A null argument returns false with no dialog; an
        // exception while reading the flag counts the content as non-adult.
        boolean allowPlayer = true;

        if (param != null) {

            boolean forAdult;

            try {

                CNBaseContentInfo paramTmp = param;
                // A channel not flagged adult itself is judged by its program info, or by its
                // movie info when it has no program.
                if (param instanceof CNChannelInfo && !paramTmp.isForAdult()) {

                    if (((CNChannelInfo) param).getProgramInfo() != null) {
                        paramTmp = ((CNChannelInfo) param).getProgramInfo();
                    } else if (((CNChannelInfo) param).getMovieInfo() != null) {
                        paramTmp = ((CNChannelInfo) param).getMovieInfo();
                    }
                }
                forAdult = paramTmp.isForAdult();

            } catch (Exception ex) {
                Logger.warn(ex.getMessage());
                forAdult = false;
            }

            if (!forAdult || LoginManager.isAdult() && LoginManager.isAdultAuthValid()
                    && AdultSettingUtil.isAdultContentVisible()) {
                return allowPlayer;
            }

            showAdultVerifyDialog();
        }

        return false;
    }

    private void move2AdultAuthActivity() {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        adultLogin = LoginManager.isAdult();

        String strUrl = net.cj.cjhv.gs.tving.base.config.AppConfig.getWebUrl("tvingapp");
        String strTitle = getResources().getString(R.string.setting_adult_auth);
        Intent theNextActivity = new Intent(getContext(), ScaleupWebActivity.class);
        theNextActivity.putExtra("setURL", strUrl);
        theNextActivity.putExtra("setTitle", strTitle);
        theNextActivity.putExtra("setPage", "adultComfirm");
        // The result returns under request code 1111.
        theNextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(theNextActivity, 1111);
    }

    private void requestChannelInfoForNext(String strContentCode) {
        if (strContentCode == null || strContentCode.isEmpty()) {
            Logger.error("-- there is no medatory paramenter!!!");
            return;
        }

        // Cleared before the request is sent.
        this.channelInfo = null;
        apiClient.requestChannelInfo(1003, strContentCode, "simple", "next");
    }

    private void showTimeshiftRadioModeDialog() {
        // Cleared before the dialog is shown.
        allowPlay = false;

        String title = getResources().getString(R.string.dialog_description_timeshift_enabling_on_radio_mode);
        this.showMessageDialog(getContext(), 65, 1, title, "취소", "확인");
    }

    final void changeContentPlayer(boolean bInitOnly) {
        Logger.debug(">> changeContentPlayer()");

        // Any exception is logged and skips the remaining steps. The touch listener below is still
        // notified because it is outside the try.
        try {
            if (playerLayout != null) {
                playerLayout.setPlayListPlayerEnabled(false);
            }

            if (adNotiText != null) {
                if (adNotiText.getVisibility() == View.VISIBLE) {
                    // Posted, so it runs after the current message rather than inline.
                    post(new Runnable() {
                        public void run() {
                            updateAdSkipButton(false, false);
                        }
                    });
                }
            }

            if (coverView != null) {
                if (coverView.getVisibility() == View.VISIBLE) {
                    post(new Runnable() {
                        public void run() {
                            coverView.setVisibility(View.GONE);
                        }
                    });
                }
            }

            if (playerLayout != null) {
                // In sensor landscape the main player resumes from the mini player's position and
                // reloads; otherwise its layout is reset. The mini player's data must be non-null.
                if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    if (miniPlayerLayout != null) {
                        com.ralromex.player.data.PlayerData tempPlayerLayoutData = playerLayout.getPlayerData();
                        if (tempPlayerLayoutData != null) {
                            tempPlayerLayoutData.setCurrentPosition(miniPlayerLayout.getPlayerData().getCurrentPosition());
                            playerLayout.setPlayerData(tempPlayerLayoutData);
                            playerLayout.reloadPlayer();
                        }
                    }
                } else {
                    playerLayout.resetPlayerLayout();
                }
            }

            if (playerContainer != null) {
                FrameLayout.LayoutParams theParams = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();

                // -1 equals MATCH_PARENT. Portrait width is the shorter screen side, and the
                // height matches the parent.
                int nDesiredViewWidth = -1;
                int nDesiredViewHeight = -1;

                int width = CNApplication.getDisplayMetrics().widthPixels;
                int height = CNApplication.getDisplayMetrics().heightPixels;

                if (this.getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    nDesiredViewWidth = Math.min(width, height);
                } else {
                    nDesiredViewWidth = -1;
                }

                if (DeviceTypeUtil.isMultiWindowMode(this.getActivity())
                        || DeviceTypeUtil.isFoldable(this.getContext())) {
                    nDesiredViewWidth = ScreenUtil.getScreenWidth(this.getActivity());
                    // 16:9 with integer division, e.g. width 1080 gives 9720 / 16 = 607.
                    nDesiredViewHeight = nDesiredViewWidth * 9 / 16;
                }

                theParams.width = nDesiredViewWidth;
                theParams.height = nDesiredViewHeight;

                theParams.topMargin = 0;

                playerContainer.setLayoutParams(theParams);
            }

            if (miniPlayerLayout != null) {
                Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
                miniPlayerLayout.startAnimation(animOut);

                animOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The mini player is stopped, released and hidden when the fade-out
                        // starts, not when it ends.
                        if (miniPlayerLayout != null) {
                            miniPlayerLayout.stopPlayer();
                            miniPlayerLayout.releasePlayer();
                            miniPlayerLayout.setVisibility(View.GONE);
                        }

                        int width = CNApplication.getDisplayMetrics().widthPixels;
                        int height = CNApplication.getDisplayMetrics().heightPixels;

                        if (adPlayerContainer != null) {
                            FrameLayout.LayoutParams pa2 = (FrameLayout.LayoutParams) adPlayerContainer.getLayoutParams();
                            // The longer screen side as top margin moves the ad container past the
                            // screen, e.g. 2400 on a 1080x2400 display.
                            pa2.topMargin = Math.max(width, height);
                            adPlayerContainer.setLayoutParams(pa2);
                            adPlayerContainer.invalidate();

                            removeAdPlayers();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(android.view.animation.Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(android.view.animation.Animation arg0) {

                    }
                });
            }

            if (playerLayout != null) {
                playerLayout.setVisibility(View.GONE);
            }

            // The container is hidden and then faded in. ShowAnimationListener receives bInitOnly.
            if (playerContainer != null) {
                playerContainer.setVisibility(View.GONE);

                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                playerContainer.startAnimation(anim);
                anim.setAnimationListener(new ShowAnimationListener(bInitOnly));
            }

        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        if (touchListener != null) {
            // Sent with false even when the try block failed partway.
            touchListener.onVisibilityChanged(false);
        }
    }
}
