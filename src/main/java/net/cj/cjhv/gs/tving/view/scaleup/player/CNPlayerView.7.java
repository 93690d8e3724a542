package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.control.PlayerControl;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.PlayerToolbarController;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.core.util.AgeUtil;
import net.cj.cjhv.gs.tving.core.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.media.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.network.ApiRequestManager;
import net.cj.cjhv.gs.tving.network.ProductInfoRequester;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.BaseEventHandler;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.player.MusicPlayerControlToolbar;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.MyLoginActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.setting.MySettingDeviceActivity;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.option.PlayerOptionDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PanelController;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PanelView;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;
import net.cj.cjhv.gs.tving.web.url.UrlBuilder;

public class CNPlayerView extends CNCastableView
        implements TvingPlayerListener, TvingPlayerLayout.PlayerEventListener, BaseEventHandler.EventListener,
        CNNetworkStateChangeReceiver.NetworkStateListener, PlayerToolbarController.ToolbarListener,
        CastV3Manager.CastStateListener, PlayerDialog.DialogListener, TvingPlayerLayout.PlayerViewListener,
        ScaleUpItem, PlayerStateManager.StateListener, PlayerControl.ControlListener,
        PanelController.PanelListener, PanelView.ViewListener {
    private PlayerOptionDialog mControlsLayer;
    private RelativeLayout mControlLayout;
    // 커버 이미지 표시 레이어
    protected RelativeLayout mCoverLayout;
    protected PlaybackHolder mStreamingManager;
    private LinearLayout mInfoLayout;
    // 팝업 다이얼로그
    private PlayerDialog mPlayerDialog;
    FrameLayout mPlayerFrame;
    RelativeLayout mPlayerLayoutContainer;
    protected TvingPlayerLayout mPlayerLayout;
    // CM 플레이어 레이어
    RelativeLayout mCmPlayerContainer;
    // CM 플레이어
    TvingPlayerLayout mCmPlayerLayout;
    // 커버 이미지 뷰
    private ImageView mCoverImage;
    // 콘텐츠 인포
    private CNBaseContentInfo mContentInfo;
    private ApiRequestManager mApiClient;
    // 콘텐츠 타입
    int mContentType = -1;
    // 콘텐츠 코드
    private String mContentCode;
    // CM 작업 진행 여부
    boolean mIsPlayingCm = false;
    // CM 타이머
    Timer mTimer = null;
    int mRetryPlayCount = 0;
    // 플레이 가능 여부
    private boolean mIsAble2Play = true;
    boolean mIsFullPlayMode = false;
    private boolean mIsFullPlayResizeBlocked = false;
    private boolean mIsGuidPlayRequested = false;
    private boolean mIsFullscreenInitialized;
    // 로그인 상태
    private boolean mLoggedInStatus = false;
    // 커버 이미지 uri
    private String mHlsFileUri = null;
    private CastV3Manager mCast = null;
    /**
     * The ops code starts empty, and that value is passed on when the player is restored.
     */
    private String mLastOpsCode = "";
    // 뮤직 컨트롤 툴바
    private MusicPlayerControlToolbar mMusicControlToolbar = null;
    // 플레이어 컨트롤러 사용
    private boolean mUsePlayerControl = true;

    // 라우트 수에 따라 미디어 라우트 버튼 노출을 처리한다
    private class MediaRouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void d(MediaRouter router, MediaRouter.g_3 route) {
            super.d(router, route);

            // Each d call raises the count and each g call lowers it. The button is created
            // lazily, shown only when the count goes from 0 to 1, and hidden only when it returns
            // to 0.
            this.routeCount++;
            if (this.routeCount == 1) {
                if (mMediaRouteButton == null) addMediaRouteButton();
                setRouteButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void g(MediaRouter router, MediaRouter.g_3 route) {
            super.g(router, route);

            this.routeCount--;
            if (this.routeCount == 0) {
                setRouteButtonVisibility(View.GONE);
            }
        }
    }

    /**
     * checkType 에 따른 권한 처리
     * @param content  현재 정보
     * @param checkType  권한 체크 type
     * @return 접근 가능 여부
     */
    private boolean checkAccess(CNBaseContentInfo content, int checkType) {
        boolean result = true;
        boolean isAdultContent;

        // A null content is always denied and shows no dialog.
        if (content == null) {
            return false;
        }

        // Type 0 gates only adult content, so non-adult content passes even when logged out. Adult
        // content needs a login and then adult age, and shows the matching dialog when either
        // check fails.
        if (checkType == 0) {
            // 일반 재생의 경우만 19이상 시청 처리 적용한다.
            isAdultContent = content.isForAdult();
            if (!isAdultContent) {
                return result;
            }

            if (!LoginManager.isLoggedIn()) {
                showAdultLoginDialog();
                return false;
            }

            if (AgeUtil.isAdult()) {
                return result;
            }

            showAdultVerifyDialogAlt();

            return false;
        }

        // Every other type needs a login, a verified account and an age of at least 14. Only a
        // logged-out user with non-adult content also clears mIsAble2Play.
        if (!LoginManager.isLoggedIn()) {
            // 성인물일 경우 성인 로그인 창을 출력한다.
            isAdultContent = content.isForAdult();
            if (isAdultContent) {
                showAdultLoginDialog();
            } else {
                mIsAble2Play = false;
                showLoginDialog();
            }
            result = false;
        } else if (!LoginManager.isVerified()) {
            showConfirmDialog();
            result = false;
        } else {
            if (!AgeUtil.isOver14()) {
                showUnderAgeDialog(14);
                result = false;
            }
        }

        // Type 1 additionally needs adult age for adult content. Type 2, used for billing, stops
        // after the login, verification and age 14 checks.
        if (result && checkType == 1) {
            isAdultContent = content.isForAdult();
            if (isAdultContent && !AgeUtil.isAdult()) {
                showUnderAgeDialog(19);
                result = false;
            }
        }

        return result;
    }

    /**
     * 본인인증 페이지로 이동하는 처리
     */
    private void startSelfCertification() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The login state is recorded before leaving for the certification page. The result comes
        // back under request code 1112.
        mLoggedInStatus = LoginManager.isLoggedIn();
        String selfConfirmUrl = UrlBuilder.getSelfConfirmUrl("tvingapp");
        Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
        intent.putExtra("setURL", selfConfirmUrl);
        intent.putExtra("setTitle", "사용자 인증");
        intent.putExtra("setPage", "selfComfirm");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 1112);
    }

    /**
     * 다음 vod 정보 요청
     * @param info  현재 정보
     */
    private void requestNextVod(CNVodInfo info) {
        if (mUsePlayerControl) {
            if (info != null) {
                String programCode = info.getProgramCode();
                // The next episode is requested only when a program code is present, using the
                // current frequency.
                if (programCode != null && !programCode.isEmpty()) {
                    Logger.debug(">>> requestNextVodInfo() program code : " + programCode);

                    int frequency = info.getFrequency();
                    mApiClient.requestVodInfo(1004, programCode, frequency, "");
                }
            }

            // The tracking log is sent whenever player control is on, even when no next episode is
            // requested.
            sendTrackingLog(true, "nextepisode");
        }
    }

    /**
     * check server mode
     */
    private void checkServerMode(String mode) {
        if (!CNApplication.getBuildType().contains("dev")) {
            CNApplication.getBuildType().contains("test");
        }
    }

    /**
     * 커버 이미지 표시 처리
     * @param coverResId  커버 이미지 리소스 아이디
     */
    private void showCoverImage(int coverResId, boolean showInfo) {
        // The cover view is built only when none exists yet and the player is not playing. In
        // every other case the existing cover is resized to the current orientation.
        if (mControlLayout == null && mCoverImage == null && mPlayerLayout != null && !mPlayerLayout.isPlaying()) {
            setupCoverView();
        } else {
            resizeCoverLayout(getOrientation(), mCoverLayout);
        }

        if (showInfo) {
            mControlLayout.setVisibility(View.VISIBLE);
        } else {
            mControlLayout.setVisibility(View.GONE);
        }

        if (mCoverLayout.getVisibility() != View.VISIBLE) {
            mCoverLayout.setVisibility(View.VISIBLE);

            // The play icon is shown only when the cover turns visible and the back icon is
            // enabled.
            if (getBackIconEnabled()) {
                mCoverLayout.findViewById(R.id.iv_play_icon).setVisibility(View.VISIBLE);
            }
        }

        mCoverImage.setImageResource(coverResId);
    }

    /**
     * 캐스트 플레이어 노출 하지 않도록 처리
     */
    private void hideCastMiniController() {
        // When cast is disabled nothing is touched.
        if (!AppConfig.castEnabled) {
            return;
        }

        try {
            if (mCast != null && mCast.getCastSession() != null) {
                RemoteMediaClient remoteMediaClient = mCast.getCastSession().r();

                if (remoteMediaClient == null) {
                    Logger.warn("-- remoteMediaClient is null");
                    return;
                }

                // INVISIBLE hides the mini controller but keeps its layout space. Any failure is
                // logged and never thrown.
                if (remoteMediaClient.v() || remoteMediaClient.w() || remoteMediaClient.u()) {
                    View miniControllerFragment =
                            findViewById(R.id.cast_mini_controller);
                    if (miniControllerFragment == null) {
                        Logger.warn("-- miniControllerFragment is null");
                        return;
                    }

                    miniControllerFragment.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    /**
     * 디바이스 설정 액티비티 오픈
     */
    private void openDeviceSettings() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(this.getContext(), MySettingDeviceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 1109);
    }

    /**
     * 재생을 시작한다.
     */
    private void startPlayback() {
        // Type 5 and 1 codes that start with "P" are played directly by GUID. All other codes
        // fetch content info first. mContentCode must be non-null here.
        if ((mContentType == 5 || mContentType == 1) && mContentCode.startsWith("P")) {
            requestPlay(mContentCode);
        }
        else {
            requestContentInfo(1000, mContentType, mContentCode);
        }
    }

    /**
     * 커버 이미지 로딩을 요청한다.
     *
     * @param uri Uri of cover image
     */
    private void loadCoverImage(String uri, boolean showInfo) {
        if (mControlLayout == null && mCoverImage == null && mPlayerLayout != null && !mPlayerLayout.isPlaying()) {
            setupCoverView();
        } else {
            resizeCoverLayout(getOrientation(), mCoverLayout);
        }

        Logger.debug("++++++ COVER IMG URI : " + uri);

        // A null URI keeps the previously stored cover URI.
        if (uri != null) {
            mHlsFileUri = uri;
        }

        if (showInfo) {
            mControlLayout.setVisibility(View.VISIBLE);
        } else {
            mControlLayout.setVisibility(View.GONE);
        }

        if (mCoverLayout != null && mCoverLayout.getVisibility() != View.VISIBLE) {
            mCoverLayout.setVisibility(View.VISIBLE);
        }

        // With no URI the content is cast to CNChannelInfo. For other content types the cast fails
        // and is only logged, so the cover keeps its current image.
        if (uri == null) {
            try {
                String channelCode = ((CNChannelInfo) mContentInfo).getChannelCode();

                // These listed channels show the default image with the play icon hidden.
                if (!TextUtils.isEmpty(channelCode) &&
                        (channelCode.equals("C07381") || channelCode.equals("C07382") || channelCode.equals("C04601"))) {
                    // 지정된 채널은 기본 이미지 노출
                    mCoverImage.setImageResource(R.drawable.img_no_movie_default);
                    if (mCoverLayout.getVisibility() != View.VISIBLE) {
                        mCoverLayout.setVisibility(View.VISIBLE);
                    }
                    mCoverLayout.findViewById(R.id.iv_play_icon).setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Logger.error(ex.getMessage());
            }
        } else {
            ImageLoader.loadImage(uri, mCoverImage, R.drawable.img_no_movie_default);
        }
    }

    /**
     * 다이얼로그를 숨기는 처리
     * @return 숨길화면이 없는 경우 false 숨기는 화면이 있는 경우 true
     */
    private boolean hideCastDialog() {
        if (mPlayerDialog != null) {
            dismissPopup();
        }

        boolean isAnyDialogShown = false;

        // Returns true only when the cast option dialog was dismissed. Dismissing the player popup
        // does not count.
        if (isCastDialogShowing()) {
            mControlsLayer.dismiss();
            isAnyDialogShown = true;
        }

        return isAnyDialogShown;
    }

    /**
     * 로그인 화면으로 이동하는 처리
     */
    private void openLogin() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(getContext(), MyLoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 상품 정보를 요청한다.
     *
     * @param guid guid
     */
    @SuppressLint("HandlerLeak")
    private void requestProductInfo(String guid) {
        ResultCallback<String> listener = new ResultCallback<String>() {

            @Override
            public void onResult(int resCode, String resData) {
                // A null response is ignored. Only a non-empty CNProductInfo array is shown, and
                // other parse results are dropped.
                if (resData != null) {
                    CNJsonParser apiClient = new CNJsonParser();
                    apiClient.parseProductInfo(resData, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object data) {
                            if (data instanceof CNProductInfo[]) {
                                CNProductInfo[] info = (CNProductInfo[]) data;
                                if (info.length > 0) {
                                    showProductInfo(info);
                                }
                            }
                        }
                    });
                }
            }
        };

        ProductInfoRequester apiRequest = new ProductInfoRequester(getContext(), listener);

        apiRequest.request(0, guid, null);
    }

    /**
     * 톡 관련 영역 보여지게 처리
     */
    private void showTvingTalkArea() {
        Logger.debug(">> showTvingTalkAreaWithAnimation()");

        Activity mainActivity = getActivity();
        if (mainActivity != null) {
            // Removes the no-limits layout flag and makes the status bar translucent before the
            // talk area is marked visible.
            mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mPlayerLayout.getPlayerData().setTalkVisible(true);
    }

    /**
     * 풀 스크린에 맞게 레이아웃을 구성한다.
     */
    private void setFullscreenLayout() {
        // The settings dialog is closed before the layout switches to fullscreen.
        dismissSettingsDialog();

        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT ;
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT ;

        mPlayerFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT ;
        mPlayerFrame.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT ;

        // CM player sizing failures are only printed, so the main player is still made fullscreen.
        if (mCmPlayerContainer != null) {
            try {
                mCmPlayerLayout.getPlayerData().setScreenMode(PlayerData.ScreenMode.FULLVIEW);
                mCmPlayerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                mCmPlayerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                mCmPlayerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                mCmPlayerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                mCmPlayerLayout.requestLayout();
                mCmPlayerLayout.refreshView();
                mCmPlayerContainer.requestLayout();

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mPlayerLayoutContainer.getLayoutParams();
                // Pushes the main player container below the visible area by the longer display
                // side, so only the CM player shows in fullscreen. On a 1080x2340 display the top
                // margin is 2340.
                params.topMargin = Math.max(CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics().heightPixels);
                mPlayerLayoutContainer.setLayoutParams(params);
                mPlayerLayoutContainer.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mPlayerLayoutContainer != null) {
            mPlayerLayoutContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerLayoutContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerLayoutContainer.requestLayout();
        }

        if (mPlayerLayout != null) {
            mPlayerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerLayout.updateLayout();
        }

        if (mCoverLayout != null && mCoverLayout.getVisibility() == View.VISIBLE) {
            mCoverLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mCoverLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        mPlayerFrame.requestLayout();
        requestLayout();

        // Full play mode is initialised only while mIsFullscreenInitialized is false.
        if (!mIsFullscreenInitialized) {
            initFullPlayMode();
        }
        hideCastMiniController();
    }

    /**
     * 커버 처리를 초기화 한다.
     */
    private void resetCover() {

        // Every lookup here is wrapped, so a missing view only logs and skips the remaining steps.
        try {
            ((ImageView) findViewById(R.id.iv_cover_image)).setImageResource(R.drawable.empty_thumnail);

            if (getBackIconEnabled())  {
                findViewById(R.id.iv_play_icon).setVisibility(VISIBLE);
            }

            findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.GONE);

            if (mCoverLayout != null) {
                mCoverLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        // If the try block threw before hiding the cover, this still hides it.
        if (mCoverLayout != null && mCoverLayout.getVisibility() == View.VISIBLE) {
            mCoverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 와이파이 설정 화면으로 이동
     */
    private void openWifiSettings() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
    }

    /**
     * GUID 로 재생 정보를 조회한다.
     */
    private void requestPlay(String guid) {

        // The flag is set before the request goes out, marking that this play request went by
        // GUID.
        mIsGuidPlayRequested = true;
        mApiClient.requestPlayInfo(1107, guid);
    }

    /**
     * 플레이어 상태를 복원한다.
     */
    private void restorePlayer() {

        // Local playback and casting are stopped only when both objects exist. Playback then
        // restarts with the last ops code.
        if (mCast != null && mPlayerLayout != null) {
            mPlayerLayout.stopPlayback();
            mCast.stopCasting();
        }

        try {
            if (mCoverLayout != null && mCoverLayout.getVisibility() == View.VISIBLE) {
                mCoverLayout.setVisibility(View.GONE);
            }

            if (mPlayerLayout != null) {
                mPlayerLayout.setVisibility(View.VISIBLE);
                mPlayerLayout.getPlayerData().reset();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        startStreaming(mContentInfo, mLastOpsCode);
    }

    /**
     * 원본 비율 변경 처리
     */
    private void setOriginalRatioOff() {
        mPlayerLayout.getPlayerData().setOriginalAspectRatio(false);
        mPlayerLayout.updateLayout();
        // The choice is saved in preferences, so the full aspect ratio stays in effect after this
        // view.
        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", false);
        sendTrackingLog(true,"/more/screenrate/full");
    }

    /**
     * 추천결제 화면으로 이동
     * @param isRecurring  정액제(티켓) 여부
     * @param product  상품 정보
     */
    private void moveToOfferedBilling(boolean isRecurring, CNProductInfo product) {
        if (product == null) {
            return;
        }

        // Billing uses check type 2, which needs a login, verification and age 14, but no adult
        // check.
        boolean isAccessAllowed = this.checkAccess(mContentInfo, 2);

        if (isAccessAllowed) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // The login state is recorded before opening billing. The result returns under request
            // code 1018.
            mLoggedInStatus = LoginManager.isLoggedIn();

            Logger.debug(">> move2OfferedBillingActivity()");
            Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
            intent.putExtra("setTitle", getContext().getString(R.string.purchase));
            intent.putExtra("billid", String.valueOf(product.getProductId()));
            // A recurring product is sent as "recur". Anything else is sent as "singular".
            if (isRecurring) {
                intent.putExtra("billtype", "recur");
            } else {
                intent.putExtra("billtype", "singular");
            }
            intent.putExtra("producttype", product.getProductType());
            intent.putExtra("setPage", "recommend_ticket");
            activity.startActivityForResult(intent, 1018);
        }
    }

    /**
     * 스트리밍을 시작한다.
     *
     * @param content 컨텐츠 정보
     * @param opsCode OPS 코드
     */
    private void startStreaming(CNBaseContentInfo content, String opsCode) {
        if (content == null) { return; }

        Activity activity = getActivity();
        if (activity == null) { return; }

        Logger.debug(">> requestStreamingPlay() " + content.getContentCode());

        int startPosition = -1;

        // Only a positive seek extra is used. A missing extra, 0 or a negative value leaves
        // startPosition at -1.
        long param = activity.getIntent().getLongExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_VIDEO_SEEK", -1L);
        if (param > 0L) {
            startPosition = (int) param;
        }

        // Type 6 content is played straight from its streaming URL as a CNShoppingItem, without
        // the ops code.
        if (mContentType == 6) {
            String pullUrl = ((CNShoppingItem) content).getStreamingUrl();
            mStreamingManager.playUrl(pullUrl, startPosition, true);

            return;
        }

        String contentCode = content.getContentCode();

        // For type 3, music-only mode on the toolbar switches the content code to the pick clip
        // id. The music-only flag is touched only when a music toolbar exists.
        if (mContentType == 3) {
            CNPickClipInfo pickClipInfo = (CNPickClipInfo) mContentInfo;

            String clipType = pickClipInfo.getClip_type();
            boolean isMusicClip = !TextUtils.isEmpty(clipType) && "SMR".equals(clipType);

            if (hasMusicToolbar()) {
                if (mMusicControlToolbar.isMusicOnly()) {
                    mPlayerLayout.getPlayerData().setMusicOnly(true);
                    contentCode = pickClipInfo.getPick_clip_id();
                } else {
                    mPlayerLayout.getPlayerData().setMusicOnly(false);
                }
            }

            // Only "SMR" clips go through playClip. Other type 3 clips fall through to play.
            if (isMusicClip) {
                mStreamingManager.playClip(contentCode, startPosition, opsCode, true);
                return;
            }
        }

        mStreamingManager.play(contentCode, startPosition, opsCode);

    }

    /**
     * CM 광고 작업을 진행한다.
     */
    private void startCmTask(long delay, long duration) {
        // Only one CM task may run while mIsPlayingCm is set, and later calls are ignored. This
        // method never clears the flag.
        if (mIsPlayingCm) {
            Logger.debug("<<<<<< CM TASK Already running. returning.");
            return;
        }
        mIsPlayingCm = true;

        // A cancelled Timer cannot be scheduled again, so any old one is dropped and a new one is
        // created.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }

        mTimer = new Timer();

        // delay and duration are cast to int. The task runs at once and then every 1000 ms.
        CmTask cmTask = new CmTask(mPlayerLayout, (int) delay, (int) duration);
        mTimer.scheduleAtFixedRate(cmTask, 0L, 1000L);
    }

    /**
     * 화면 사이즈를 재구성한다.
     */
    private void updateLayoutSize() {
        Activity activity = getActivity();
        if (activity == null) { return; }

        // Any open popup is dismissed before the sizes change.
        if (isDialogShowing()) {
            dismissPopup();
        }

        int parentWidth;
        int parentHeight;

        // In full play mode the current size is kept unless resizing is blocked. Tablets use the
        // full width in full width mode, 65% of the screen width in landscape, and otherwise the
        // shorter side. Phones use the full width on full width devices and the shorter side
        // elsewhere. The height is always 16:9 with integer division. For example, a 2000 px
        // landscape tablet gives 1300 x 731, and a 1080 x 2340 phone gives 1080 x 607.
        if (mIsFullPlayMode && !mIsFullPlayResizeBlocked) {
            // 풀스크린일 경우 기존 화면 설정 유지
            parentWidth = getLayoutParams().width;
            parentHeight = getLayoutParams().height;
        } else if (ScreenUtil.isTablet(getContext())) {
            if (DeviceTypeUtil.isFullWidthMode(activity)) {
                parentWidth = ScreenUtil.getScreenWidth(activity);
            } else if (ScreenUtil.isLandscape(getContext())) {
                parentWidth = ScreenUtil.getScreenWidth(activity) * 65 / 100;
            } else {
                parentWidth = Math.min(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
            }
            parentHeight = parentWidth * 9 / 16;
        } else {
            if (DeviceTypeUtil.isFullWidthMode(activity) || DeviceTypeUtil.isFullWidthDevice(getContext())) {
                parentWidth = ScreenUtil.getScreenWidth(activity);
            } else {
                parentWidth = Math.min(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
            }
            parentHeight = parentWidth * 9 / 16;
        }

        // setting size
        if (mPlayerLayoutContainer != null) {
            if (mPlayerLayoutContainer.getLayoutParams() != null) {
                mPlayerLayoutContainer.getLayoutParams().height = parentHeight;
            }
        }

        if (mPlayerLayout != null) {
            if (mPlayerLayout.getLayoutParams() != null) {
                mPlayerLayout.getLayoutParams().height = parentHeight;
            }
        }

        if (mCoverLayout != null && mCoverLayout.getVisibility() == View.VISIBLE) {
            mCoverLayout.getLayoutParams().width = parentWidth;
            mCoverLayout.getLayoutParams().height = parentHeight;
        }

        // While the CM player is playing, the main player container is pushed down by the larger
        // of the width and screen height, which moves it out of view behind the CM layer.
        // Otherwise the top margin is zero, which undoes the offset.
        try {
            int yDelta = 0;
            if (mCmPlayerLayout != null && mCmPlayerLayout.isPlaying()) {
                int maxLength = Math.max(parentWidth, ScreenUtil.getScreenHeight(getActivity()));
                yDelta = maxLength;
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlayerLayout.getLayoutParams();
            layoutParams.width = parentWidth;
            layoutParams.height = parentHeight;
            layoutParams.setMargins(0, 0, 0, 0);
            mPlayerLayout.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams playerSize = (FrameLayout.LayoutParams) mPlayerLayoutContainer.getLayoutParams();
            playerSize.width = parentWidth;
            playerSize.height = parentHeight;

            playerSize.setMargins(0, yDelta, 0, 0);

            playerSize.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            mPlayerLayoutContainer.setLayoutParams(playerSize);
            mPlayerLayout.requestLayout();
            mPlayerLayoutContainer.requestLayout();

        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        // The CM player is always reset to a centred mini view at the same size as the main
        // player.
        try {
            if (mCmPlayerContainer != null && mCmPlayerLayout != null) {
                PlayerData playerData = mCmPlayerLayout.getPlayerData();
                playerData.setScreenMode(PlayerData.ScreenMode.MINIVIEW);
                playerData.setPosition(PlayerData.Position.CENTER);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCmPlayerLayout.getLayoutParams();
                layoutParams.width = parentWidth;
                layoutParams.height = parentHeight;
                layoutParams.setMargins(0, 0, 0, 0);
                mCmPlayerLayout.setLayoutParams(layoutParams);

                FrameLayout.LayoutParams playerSize = (FrameLayout.LayoutParams) mCmPlayerContainer.getLayoutParams();
                playerSize.width = parentWidth;
                playerSize.height = parentHeight;
                playerSize.setMargins(0, 0, 0, 0);

                playerSize.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                mCmPlayerContainer.setLayoutParams(playerSize);
                mCmPlayerLayout.requestLayout();
                mCmPlayerContainer.requestLayout();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The frame and this view take the computed height, so the surrounding layout follows the
        // player size.
        mPlayerFrame.getLayoutParams().height = parentHeight;
        if (getLayoutParams() != null) {
            getLayoutParams().height = parentHeight;
        }

        updateCastMiniController();
    }

    /**
     * 인포 레이아웃을 숨긴다.
     */
    private void hideMiniControllerBar() {
        if (mInfoLayout != null) {
            mInfoLayout.setVisibility(View.GONE);
        }
    }


}
