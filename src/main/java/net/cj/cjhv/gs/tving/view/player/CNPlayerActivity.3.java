package net.cj.cjhv.gs.tving.view.player;

import android.content.Intent;
import android.content.res.Configuration;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralromex.player.PlayerListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.ToolbarController;
import com.ralromex.player.toolbar.top.PlayerToolbarTop;
import com.ralromex.player.util.PlayerLog;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ConfigChangeDetector;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.base.ActivityEvents;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerControl;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Player screen for live and VOD content with full and mini players, ads and Chromecast. Each new
 * intent resets its state and reloads the content.
 */
public class CNPlayerActivity extends
        CNCastableFragmentActivity implements
        PlayerListener,
        CNNetworkStateChangeReceiver.NetworkStateListener,
        ActivityEvents.ActivityListener,
        PlayerHost {

    private TvingPlayerLayout					playerLayout;
    private RelativeLayout                      contentLayout;
    private TextView                            descriptionText;
    private TextView                            titleText;
    private LinearLayout                        adNoticeLayout;
    private LinearLayout                        infoLayout;
    private LinearLayout                        quickOpenTvContinueLayout;
    private TvingPlayerLayout					miniPlayerLayout;
    private View                                backToFullButton;
    private boolean                             autoHideEnabled;
    private boolean[]                           rightFragmentFlag;
    private FrameLayout                         playerContainer;
    private CNChannelSelector                   channelSelector;
    private MiniPlayerFragment                  miniFragment;
    private boolean                             contentLoaded;
    private View                                backToMiniButton;
    private ImageView                           coverImageView;
    private boolean								backPressLocked;
    private boolean							    adultBlockPending;
    private boolean                             fromHelloTvApp;
    private boolean                             fromWatchOnApp;
    private boolean                             fromClodu;
    private String                              assetId;
    private boolean                             fromMyCatchOn;
    private CNPlayListView                      playListView;
    private CNTvingTalkInput                    talkInput;
    private boolean                             popupPlayerMode;
    private CNBaseContentInfo					contentInfo;
    private CNChannelInfo						channelInfo;
    private String								contentCode;
    private CNVodInfo                           adRequestInfo;
    private CNVodInfo							vodInfo;
    private PlayerController				    playerStateController;
    private final int                           requestCode;
    private int                                 contentType;
    private boolean                             forceReload;
    private boolean                             hideCoverView;
    private boolean                             isKids;
    private boolean                             pendingResume;
    private boolean                             isFullScreen;
    private int                                 adMode;
    private Timer                               timer;
    private boolean                             bootstrapDone;
    private boolean                             isAdVisible;
    private String                              broadcastKey;
    private int                                 orientation;
    private boolean                             helloTvVisible;
    private String                              qualityCode;
    private ConfigChangeDetector                castConfig;
    private boolean                             isCastConnected;
    private boolean                             isPlayerPaused;
    private View.OnClickListener                backButtonListener;

    /**
     * 크롬캐스트 기기가 처음 발견되면 미디어 라우트 버튼을 보이고, 모두 사라지면 숨긴다.
     */
    private class MediaRouterCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            // Only the first added route creates the button if needed and shows the toolbar; later
            // routes just raise the count.
            if (++routeCount == 1) {
                if (CNPlayerActivity.this.mediaRouteButton == null) {
                    CNPlayerActivity.this.ensureMediaRouteButton();
                }
                CNPlayerActivity.this.setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            // The toolbar hides only when the count falls back to zero, that is, when the last
            // known route is removed.
            if (--routeCount == 0) {
                CNPlayerActivity.this.setToolbarVisibility(View.GONE);
            }
        }
    }

    /**
     * Plain holder for a player launch: type, code, value and flags.
     */
    public static final class PlayerParams {
        public int type;
        public String code;
        public String value;
        public boolean[] flags;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tablet portrait hides the mini controls. Any other tablet orientation tells the cast
        // detector that the screen changed, before the change check below.
        if (ViewUtil.isTablet(this)) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (miniFragment instanceof MiniPlayerControl) {
                    ((MiniPlayerControl) miniFragment).hideMiniControls();
                }
            } else {
                if (castConfig != null) {
                    castConfig.onScreenChanged();
                }
            }
        }
        if (castConfig != null) {
            if (castConfig.isConfigChanged(this)) {
                autoHideEnabled = false;
                // The branch follows the orientation field taken from the intent, not newConfig.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    applyMiniPlayLayout();
                } else {
                    refreshLayouts();
                    // isCastConnected is set only on the non-portrait path.
                    isCastConnected = true;
                }
                if (miniFragment instanceof MiniPlayerControl) {
                    ((MiniPlayerControl) miniFragment).showMiniControls();
                }
                hideAdViews();
            }
        }
    }

    /**
     * 레이아웃 전체화면 설정
     * <pre>
     * 1. MiniPlayer 사이드메뉴를 닫음
     * 2. Full Player의 UI Type을 가운데로 셋팅
     * 3. Full Player의 레아이웃 UI 새로 그림
     * 4. Full Player와 Mini Player의 Toolbar Title 변경
     * </pre>
     */
    private void refreshLayouts() {
        // The full player is reset to the CENTER UI type only when closeSideMenus reports true.
        if (closeSideMenus()) {
            if (playerLayout != null) {
                playerLayout.setFullViewUiType(PlayerData.FullViewUiType.CENTER);
            }
        }
        applyFullScreenLayout();
        if (playerLayout != null) {
            updateToolbarTitle(playerLayout);
        }
        if (miniPlayerLayout != null) {
            updateToolbarTitle(miniPlayerLayout);
        }
    }

    /**
     * 플레이어 레이아웃 ToolBar Title 설정
     * @param playerLayout TvingPlayerLayout View
     */
    private void updateToolbarTitle(TvingPlayerLayout playerLayout) {
        // Each link in the layout, controller and toolbar chain may be null. The method then
        // returns without changing the title.
        if (playerLayout == null) {
            return;
        }
        ToolbarController toolbarController = playerLayout.getToolbarController();
        if (toolbarController == null) {
            return;
        }
        PlayerToolbarTop topToolbar = toolbarController.getTopToolbar();
        if (topToolbar == null) {
            return;
        }
        PlayerData playerData = playerLayout.getPlayerData();
        if (playerData != null) {
            String title = playerData.getTitle();
            String subtitle = playerData.getSubtitle();
            topToolbar.setTitleInfo(title, subtitle);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        // This fires only when leaving multi-window while not in portrait, and only if a cast
        // detector exists.
        if (!isInMultiWindowMode && orientation != Configuration.ORIENTATION_PORTRAIT && castConfig != null) {
            castConfig.onScreenChanged();
        }
    }

    /**
     * Activity Layout 설정
     * 크롬캐스트 연동 여부에 따라 레이아웃을 고른다.
     * @return 레이아웃 콘텐츠 아이디
     */
	@Override
	protected int getLayoutResId() {
        boolean chromeEnabled;
		// If reading the flag throws, the plain layout is used, the same as with Chromecast off.
		try {
			chromeEnabled = AppConfig.castEnabled;
		}
		catch(Exception ex)
		{
			PlayerLog.error(ex.getMessage());
			return R.layout.layout_player_activity;
		}

		if (chromeEnabled) {
			return R.layout.layout_player_activity_chrome;
		}
		return R.layout.layout_player_activity;
	}

    /**
     * Intent를 통해 전달받은 데이터를 처리 한다.
     */
    private void handleIntentParams() {
        final Intent intent = getIntent();
        Logger.info(">> handleIntentParams() " + intent.toString());

        String strContentId;
        int nContentType;
        // A launch from the cast notification takes the content id from MEDIA_CODE in the JSON
        // extra. A parse failure leaves it null, so the error dialog below is shown. The quality
        // code is not read on this path and keeps its previous value.
        String castSenderTargetActivityParam = intent.getStringExtra("com.dravomex.castlib.castsendertargetactivityparam");
        if (castSenderTargetActivityParam != null) {
            Logger.info("-- fromCastNotification....");
            Logger.info(castSenderTargetActivityParam);
            try {
                JSONObject jsonObject = new JSONObject(castSenderTargetActivityParam);
                strContentId = jsonObject.getString("MEDIA_CODE");
            } catch (JSONException e) {
                e.printStackTrace();
                strContentId = null;
            }
            // -1 makes the type get derived from the content code further down.
            nContentType = -1;

        } else {
            nContentType = intent.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", -1);
            strContentId = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE");
            qualityCode = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_QUALITY_CODE");
        }

        // On a missing id, nothing after this point runs. The flags, orientation, source markers
        // and commercial timers keep their old state.
        if (TextUtils.isEmpty(strContentId)) {
            showErrorDialog(getString(R.string.dialog_no_content_info));
            return;
        }

        // Spot channels always get type 8, whatever type the intent gave.
        if (strContentId != null && CNBaseContentInfo.isSpotChannel(strContentId)) {
            nContentType = 8;
        }

        forceReload = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH", false);
        hideCoverView = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", false);
        isKids = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_FROM_EPISODE_DIGIT", false);

        if (strContentId != null) {
            contentCode = strContentId;
        }

        if (nContentType == -1) {
            nContentType = CNBaseContentInfo.getContentTypeByCode(strContentId);
        }
        // The stored type is replaced only when it is still -1 or a reload was requested.
        if (contentType == -1 || forceReload) {
            contentType = nContentType;
        }
        Logger.debug(">> handleIntentParams()::strContentCode = " + contentCode + ", nContentType = " + contentType);

        // Apart from types 7 and 8 and the two listed codes, the type always ends up as the one
        // derived from the content code.
        if (contentType != 7 && contentType != 8 && contentType != CNBaseContentInfo.getContentTypeByCode(contentCode) && !contentCode.equals("C15042") && !contentCode.equals("C14946")) {
            contentType = CNBaseContentInfo.getContentTypeByCode(contentCode);
        }

        // This keeps the player's data in step with the type just decided.
        if (playerLayout != null) {
            playerLayout.getPlayerData().setContentType(contentType);
        }

        String bcInfoType = intent.getStringExtra("RedirectActivity");
        if (bcInfoType != null) {
            broadcastKey = bcInfoType;
        }

        // When the extra is absent, the current orientation is kept.
        orientation = intent.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", orientation);

        String strShoppingChannels = PrefUtil.getString("SHOPPING_CHANNEL", "");
        // contains() matches substrings of the stored channel string, so any part match starts
        // playback and shows the hello-tv UI.
        if (!TextUtils.isEmpty(strShoppingChannels) && strShoppingChannels.contains(strContentId)) {
            helloTvVisible = true;
            startContentPlayback(false, "/" + contentCode, true);
        } else {
            helloTvVisible = false;
        }

        if (this.contentType == 6) {
            openContentPath(false, "/" + contentCode);
        }

        rightFragmentFlag = intent.getBooleanArrayExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_KEEPING_RIGHT_LIST");
        // Default when the caller sends no list: the first two flags true, the third false.
        if (rightFragmentFlag == null) {
            rightFragmentFlag = new boolean[]{true, true, false};
        }

        fromHelloTvApp = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_HELLO_TV_APP", false);
        Logger.info("++ m_fromHelloTvApp : " + fromHelloTvApp);
        // The back buttons are looked up and wired only for launches from the hello-tv app.
        if (fromHelloTvApp) {
            backToFullButton = findViewById(R.id.btn_back_to_hello_tv_full);
            backToFullButton.setOnClickListener(backButtonListener);
            backToMiniButton = findViewById(R.id.btn_back_to_hello_tv_mini);
            backToMiniButton.setOnClickListener(backButtonListener);
        }

        fromWatchOnApp = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_WATCHON_APP", false);
        Logger.info("++ m_fromWatchOnApp : " + fromWatchOnApp);

        fromClodu = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_CLODU_DVD", false);
        if (fromClodu) {
            // The asset id is read only with the clodu flag, so otherwise it keeps its previous
            // value.
            assetId = intent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_ASSETID");
        }

        fromMyCatchOn = intent.getBooleanExtra("CONTENT_MY_CATCH_ON", false);
        popupPlayerMode = intent.getBooleanExtra("INTENT_PARAM_POPUP_PLAYER_MODE", false);

        stopCommercialTimers();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(">> onNewIntent()");

        if (quickOpenTvContinueLayout != null) {
            quickOpenTvContinueLayout.setVisibility(View.GONE);
        }

        // These flags are cleared before the new content is parsed, so checks made during the
        // reload do not see the old content's state.
        isAdVisible       = false;
        bootstrapDone      = false;
        contentLoaded = false;

        if (playerStateController != null) {
            playerStateController.reset(true);
        }

        // adMode is reset only when a commercial timer was running. The ad notice and info views
        // are hidden either way.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
            adNoticeLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            adMode = 0;
        } else {
            adNoticeLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
        }
        boolean fromPopupPlayer = intent.getBooleanExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", false);
        popupPlayerMode = intent.getBooleanExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_POPUPVIEW_MODE", false);
        // A launch from the popup player keeps the current playback and only sends the play log.
        if (!fromPopupPlayer) {
            // Current playback is stopped before the intent is replaced.
            playerStateController.setAction(PlayerData.PlayerAction.STOP, 0L);
            adultBlockPending = true;
            findViewById(R.id.catchon_button_base).setVisibility(View.GONE);
            findViewById(R.id.open_tv_auth_button).setVisibility(View.GONE);
            // setIntent must come before handleIntentParams, because that method reads
            // getIntent().
            setIntent(intent);

            handleIntentParams();

            // This runs after parsing, so contentType and contentCode belong to the new intent.
            if (contentType == 0) {
                channelSelector.setCurrentChannelCode(contentCode);
            }
            // The previous content's info is cleared so the new request does not reuse it.
            vodInfo = null;
            adRequestInfo = null;
            if (playerLayout != null) {
                playerLayout.resetPlayer();
            }

            reloadAdPlayer();

            requestContent();

            // Back press is unlocked only after the new content has been requested.
            backPressLocked = false;
        }
        sendPlayLog();
    }

    private void requestContent() {
        ImageLoader.clearCache();
        channelInfo = null;

        backToMiniPlayFragment();

        // -1 falls back to the type of the current contentInfo.
        if (contentType == -1) {
            contentType = CNBaseContentInfo.getContentTypeInteger(contentInfo);
        }
        // With no content code, only the switch back to the mini fragment takes effect.
        if (TextUtils.isEmpty(contentCode)) {
            return;
        }
        // A code starting with "S" always becomes type 3.
        if (contentCode.startsWith("S")) {
            contentType = 3;
        }
        // Type 3 with an "E" code is re-derived from the code. This cannot follow the "S" rule
        // above, so it applies only to type 3 set elsewhere.
        if (contentType == 3 && contentCode.startsWith("E")) {
            contentType = CNBaseContentInfo.getContentTypeByCode(contentCode);
        }
        // "P" codes of type 5 or 1 go through requestCodeInfo. Other "P" codes use request id
        // 1108.
        if ((contentType == 5 || contentType == 1) && contentCode.startsWith("P")) {
            requestCodeInfo(contentCode);
        } else {
            // hideCoverView skips the my-catch-on cover path and always requests content info.
            if (!hideCoverView) {
                if (contentCode.startsWith("P")) {
                    requestContentInfo(1108, contentType, contentCode);
                } else if (fromMyCatchOn) {
                    setupCoverView();
                    showMiniPlayer();
                } else {
                    requestContentInfo(1000, contentType, contentCode);
                }
            } else {
                requestContentInfo(1000, contentType, contentCode);
            }
        }
        if (playerLayout != null && playerLayout.isDefaultCoverShown()) {
            playerLayout.setDefaultCoverVisibility(View.GONE);
        }
        if (quickOpenTvContinueLayout != null) {
            quickOpenTvContinueLayout.setVisibility(View.GONE);
        }
        if (infoLayout != null) {
            if (infoLayout.getVisibility() == View.VISIBLE) {
                // The info layout is hidden through runOnUiThread. The views above are changed
                // directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        infoLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    private String getCoverImageUrl() {
        String coverImageUrl = null;
        int coverImageWidth = 122; ;
        // applyDimension treats the pixel width as dip, so the result is pixels times density. For
        // example, 1080 px at density 3.0 gives 3240, which is above 360 and selects the 360-wide
        // cover.
        int scWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());

        // Fallback order for VOD is the episode cover at 122 or 360, then the content's own image
        // URL. The result is null when contentInfo is neither VOD nor channel, or when a channel
        // has no program info.
        if (contentInfo instanceof CNVodInfo) {
            coverImageWidth = scWidth > 360 ? 360  : 122;
            CNVodInfo vi = (CNVodInfo) contentInfo;
            coverImageUrl = vi.getEpisodeImgUrlCover(coverImageWidth, true);
            if (coverImageUrl == null || TextUtils.isEmpty(coverImageUrl)) {
                coverImageUrl = contentInfo.getImageUrl();
            }
        } else if (contentInfo instanceof CNChannelInfo) {
            CNChannelInfo ci = (CNChannelInfo) contentInfo;
            if (ci.getProgramInfo() != null) {
                coverImageWidth = scWidth > 360  ? 360 : 122;
                coverImageUrl = ci.getProgramInfo().getEpisodeImgUrlCover(coverImageWidth);
            }
            if (TextUtils.isEmpty(coverImageUrl)) {
                if (ci.getProgramInfo() != null) {
                    coverImageUrl = ci.getProgramInfo().getHPosterImgUrl(scWidth, true);
                    if (TextUtils.isEmpty(coverImageUrl)) {
                        coverImageUrl = ci.getProgramInfo().getImageUrl();
                    }
                }
            }
        }
        return coverImageUrl;
    }

    private void showCoverImage() {
        String coverImageUrl = null;
        int coverImageWidth = 122; ;
        int scWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics());
        if (playerLayout != null) {
            // This uses the same URL fallback chain as getCoverImageUrl. With no URL at all, only
            // the casting message is shown, without a cover.
            if (contentInfo instanceof CNVodInfo) {
                coverImageWidth = scWidth > 360 ? 360  : 122;
                CNVodInfo vi = (CNVodInfo) contentInfo;
                coverImageUrl = vi.getEpisodeImgUrlCover(coverImageWidth, true);
                if (coverImageUrl == null || TextUtils.isEmpty(coverImageUrl)) {
                    coverImageUrl = contentInfo.getImageUrl();
                }

                if (coverImageUrl == null || TextUtils.isEmpty(coverImageUrl)) {
                    playerLayout.showCastingMessage("크롬캐스트 연결 중입니다.");
                } else {
                     playerLayout.showCastingCover("크롬캐스트 연결 중입니다.", coverImageUrl);
                }

            } else if (contentInfo instanceof CNChannelInfo) {
                CNChannelInfo ci = (CNChannelInfo) contentInfo;
                if (ci.getProgramInfo() != null) {
                    coverImageWidth = scWidth > 360  ? 360 : 122;
                    coverImageUrl = ci.getProgramInfo().getEpisodeImgUrlCover(coverImageWidth);
                }
                if (TextUtils.isEmpty(coverImageUrl)) {
                    if (ci.getProgramInfo() != null) {
                        coverImageUrl = ci.getProgramInfo().getHPosterImgUrl(scWidth, true);

                    }
                }
                if (TextUtils.isEmpty(coverImageUrl)) {
                    if (ci.getProgramInfo() != null) {
                        coverImageUrl = ci.getProgramInfo().getImageUrl();
                    }
                }

                if (coverImageUrl == null || TextUtils.isEmpty(coverImageUrl)) {
                    playerLayout.showCastingMessage("크롬캐스트 연결 중입니다.");
                } else {
                    playerLayout.showCastingCover("크롬캐스트 연결 중입니다.", coverImageUrl);

                }

            } else {
                playerLayout.showCastingMessage("크롬캐스트 연결 중입니다.");
            }

            if (playerLayout != null) {
                if (playerLayout.getVisibility() == View.GONE) {
                    playerLayout.setVisibility(View.VISIBLE);
                }
            }

            // While the casting cover is up, the toolbars are hidden and made non-interactive.
            playerLayout.getToolbarController().setInteractive(false);
            playerLayout.getToolbarController().setBottomVisibility(View.GONE);
            playerLayout.getToolbarController().setTopVisibility(View.GONE);
        }
    }

    /**
     * Google Play 서비스를 쓸 수 없으면 크롬캐스트 연동을 끈다.
     */
    private void checkGooglePlayServices() {
		Logger.info(">> checkGooglePlayServiceAvailable()");

		try {
			try {
				// Play services report 0 on success. Only that status returns early. Any other
				// status, or an Exception from the check, falls through and turns Chromecast off.
				int checkStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
				if (checkStatus == 0 && !GoogleApiAvailability.getInstance().isUserResolvableError(checkStatus)) {
					return;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Throwable t) {
			AppConfig.castEnabled = false;
			throw t;
		}
		AppConfig.castEnabled = false;
	}

}
