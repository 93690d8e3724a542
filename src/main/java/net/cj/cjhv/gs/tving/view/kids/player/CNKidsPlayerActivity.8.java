package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.PlayerUrlInfo;
import com.ralromex.player.listener.OnCheckContentListener;
import com.ralromex.player.listener.OnPlayerButtonClickListener;
import com.ralromex.player.listener.OnRadioModeEventListener;
import com.ralromex.player.listener.OnTimeShiftEventListener;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.listener.OnVideoViewGesturesListener;
import java.util.ArrayList;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.api.BannerDataManager;
import net.cj.cjhv.gs.tving.api.FanDataRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.coach.CoachMarkDialog;
import net.cj.cjhv.gs.tving.view.coach.MiniPlayerCoachMarkDialog;
import net.cj.cjhv.gs.tving.view.coach.TimeShiftCoachMarkDialog;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.toast.RadioModeToast;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener,
        CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {

    // Shows the cast button while at least one media route is available.
    private class RouteCallback extends MediaRouter.Callback {
        private int mRouteCount = 0;

        @Override
        public void onRouteAdded(final MediaRouter router,
                final MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            // Only the first route added (count 0 to 1) creates the cast button and shows the
            // toolbar. Later additions just raise the count.
            if (++mRouteCount == 1) {
                if (mediaRouteButton == null) {
                    addMediaRouteButton();
                }
                setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(final MediaRouter router,
                final MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            // The toolbar is hidden only when the count drops back to 0. Add and remove callbacks
            // must stay paired or the count drifts and the button sticks or vanishes early.
            if (--mRouteCount == 0) {
                setToolbarVisibility(View.GONE);
            }
        }
    }

    public static final class PlaybackState {
        public int index;
        public String label;
        public boolean[] flags;
    }

    private TvingPlayerLayout playerLayout;
    private RelativeLayout playerContainer;
    private LinearLayout infoContainer;
    private TvingPlayerLayout adPlayerLayout;

    private CNFullPlayerTvingTalkNotice tvingTalkNotice;

    private boolean[] flags;

    private MiniPlayerFragment miniController;

    private View backToHelloTvMiniButton;
    private static final int REQUEST_GET_NEXT_PROGRAM_INFO = 1004;
    private static final int REQUEST_GET_CLIPS_INFO = 1005;
    private static final int REQUEST_GET_MOVIE_CLIPS = 1006;

    private static final int REQUEST_REGISTER_MY_CHANNEL = 1007;
    private static final int REQUEST_UNREGISTER_MY_CHANNEL = 1008;

    private static final int REQUEST_REGISTER_FAN = 1009;
    private static final int REQUEST_UNREGISTER_FAN = 1010;

    private RelativeLayout bottomLayout;
    private LinearLayout bottomLayout2;
    private TextView addMamatvText;

    private TextView positionView;

    private FrameLayout adContainer2;
    private boolean playerStopped;
    private boolean doNotAutoResume;
    private boolean playerRestarted;

    private boolean contentChanged;

    private boolean autoPlay;
    private String assetId;

    private RelativeLayout bottomClipContainer;

    private CNBaseContentInfo contentInfo;
    private String contentCode;
    private BannerDataManager contentLoader;
    private FanDataRequest channelRequester;
    private CNJsonParser adHandler;

    private CNVodInfo vodInfo;

    private PlayerController playerController2;

    private String lastUrl;

    private CNNetworkStateChangeReceiver networkReceiver;

    private int contentType;

    private Timer timer;

    private KidsTimerTask hideTask;

    private boolean channelCoverShown;

    private boolean adultFlag;

    private int bufferPercent;

    private ArrayList<CNVodInfo> vodList;

    private MediaRouteButton mediaRouteButton;

    private OnCheckContentListener checkContentListener;
    private OnPlayerButtonClickListener buttonClickListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private OnRadioModeEventListener playerStateListener;
    private OnTimeShiftEventListener playerEventHandler;
    private OnVideoViewGesturesListener gestureListener;
    private OnToolbarVisibilityChangeListener playerAdListener;

    /**
     * Builds the share link for the current content. The host depends on the server type, and any
     * unknown type falls back to the production host. Note that the "test" host keeps its trailing
     * slash, while the dev host has none.
     */
    private String getShareUrl() {
        String strShareUrl = "";
        if (CNApplication.getServerType().equals("tving")
                || CNApplication.getServerType().equals("tstore")
                || CNApplication.getServerType().equals("sapps"))
            strShareUrl = "http://www.streamsite.example/";
        else if (CNApplication.getServerType().equals("dev")
                || CNApplication.getServerType().equals("tstore_dev")
                || CNApplication.getServerType().equals("sapps_dev"))
            strShareUrl = "http://v4dev.streamsite.example";
        else if (CNApplication.getServerType().equals("test"))
            strShareUrl = "http://v4qc.streamsite.example/";

        else
            strShareUrl = "http://www.streamsite.example/";

        Logger.debug("m_strContentCode = " + contentCode);
        Logger.debug("m_nContentType = " + contentType);

        // With no content code, the bare host is returned and no path is appended.
        if (TextUtils.isEmpty(contentCode)) {
            return strShareUrl;
        }

        // This one content code always shares a fixed live path on the mobile host, whatever the
        // content type is.
        if (contentCode.equals("C08021")) {
            if (CNApplication.getServerType().equals("tving")
                    || CNApplication.getServerType().equals("tstore")
                    || CNApplication.getServerType().equals("sapps"))
                strShareUrl = "http://m.streamsite.example/";
            else if (CNApplication.getServerType().equals("dev")
                    || CNApplication.getServerType().equals("tstore_dev")
                    || CNApplication.getServerType().equals("sapps_dev"))
                strShareUrl = "http://mqc.streamsite.example/";

            else if (CNApplication.getServerType().equals("stage")
                    || CNApplication.getServerType().equals("tstore_stage")
                    || CNApplication.getServerType().equals("sapps_stage"))
                strShareUrl = "http://mstage.streamsite.example/";

            else
                strShareUrl = "http://mqc.streamsite.example/";
            strShareUrl += "live/5842";
        } else {
            // Type 0, 7 and 8 also ask the loader for a short URL. Types 2, 1, 3 and 5 only build
            // the long link. Any other type returns the bare host.
            switch (contentType) {
                case 0:
                case 7:
                case 8:
                    strShareUrl += "kidtv/landing/preview/" + contentCode;

                    contentLoader.requestShortUrl(0, strShareUrl);
                    break;
                case 2:
                    strShareUrl += "kidtv/landing/preview/" + contentCode;
                    break;
                case 1:
                case 3:
                case 5:
                    String strEpisodeCode = "";
                    // Codes starting with "P" take the episode code from the current content info
                    // when it is a program or VOD. Any other info type uses the code itself. Codes
                    // starting with "E" are used as is. Any other prefix leaves the episode code
                    // empty.
                    if (contentCode.startsWith("P")) {
                        if (contentInfo instanceof CNProgramInfo) {
                            strEpisodeCode = ((CNProgramInfo) contentInfo)
                                    .getEpisodeCode();
                        } else if (contentInfo instanceof CNVodInfo) {
                            strEpisodeCode = ((CNVodInfo) contentInfo)
                                    .getEpisodeCode();
                        } else {
                            strEpisodeCode = contentCode;
                        }
                    } else if (contentCode.startsWith("E")) {
                        strEpisodeCode = contentCode;
                    }

                    // When no episode code was found, this falls back to contentInfo's own code.
                    // contentInfo must then be non-null.
                    if (strEpisodeCode == null
                            || TextUtils.isEmpty(strEpisodeCode)) {
                        strEpisodeCode = contentInfo.getContentCode();
                        strShareUrl += "kidtv/landing/preview/"
                                + strEpisodeCode;
                    } else {
                        strShareUrl += "kidtv/landing/preview/"
                                + strEpisodeCode;
                    }
                    break;
                default:
                    break;
            }
        }
        Logger.debug("ShareUrl = " + strShareUrl);

        return strShareUrl;
    }

    /**
     * Content switches are not made by starting a new activity. An intent addressed to this same
     * activity is handed straight to onNewIntent, so the same instance reloads. The extra keys use
     * the CNPlayerActivity prefix and must match whatever onNewIntent reads.
     */
    private void changePlayingContent2(final int contentType,
            final String contentCode, final boolean needContentRefresh,
            final boolean hideCoverView) {
        Logger.debug(">> changePlayingContent() type : " + contentType);
        // A null code shows the no-metadata dialog and sends no intent. The same guard appears in
        // the other change methods.
        if (contentCode == null) {

            showNoMetaDialog();
            return;
        }

        final Intent intent = new Intent(this, CNKidsPlayerActivity.class);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH",
                needContentRefresh);
        intent.putExtra("INTENT_PARAM_TOGGLE_ENABLE", isAdultLocked());
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW",
                hideCoverView);
        onNewIntent(intent);
    }

    /**
     * Same as changePlayingContent2, plus a flag that marks the switch as coming from episode
     * selection.
     */
    private void changePlayingContentFromEpisode(final int contentType,
            final String contentCode, final boolean needContentRefresh,
            final boolean hideCoverView, final boolean flagEpisode) {
        Logger.debug(">> changePlayingContent() type : " + contentType);
        if (contentCode == null) {

            showNoMetaDialog();
            return;
        }

        final Intent intent = new Intent(this, CNKidsPlayerActivity.class);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH",
                needContentRefresh);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW",
                hideCoverView);
        intent.putExtra("INTENT_PARAM_TOGGLE_ENABLE", isAdultLocked());
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_FROM_EPISODE_DIGIT",
                flagEpisode);

        onNewIntent(intent);
    }

    /**
     * This variant passes no refresh or cover flags. The keeping-rights list is attached only when
     * it is non-null, so a null array leaves the extra absent rather than empty.
     */
    private void changePlayingContentKeepingRights(final int contentType,
            final String contentCode, final boolean[] flags) {
        Logger.debug(">> changePlayingContent() type : " + contentType);
        if (contentCode == null) {

            showNoMetaDialog();
            return;
        }

        final Intent intent = new Intent(this, CNKidsPlayerActivity.class);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("INTENT_PARAM_TOGGLE_ENABLE", isAdultLocked());
        if (flags != null) {
            intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_KEEPING_RIGHT_LIST",
                    flags);
        }
        onNewIntent(intent);
    }

    /**
     * Rebuilds the player from scratch. Portrait selects the mini view. Landscape selects the full
     * view and carries over the side-menu type of the player being replaced.
     */
    private void initPlayer3() {
        Logger.debug(">> initPlayer()");
        final PlayerData data = new PlayerData();
        data.setPlayType(PlayerData.PlayType.NONE);
        data.setContentType(contentType);

        data.setContext(this);
        data.setAspectRatioOriginal(PrefUtil.getBoolean(
                "PREF_ASPECT_RATIO_ORIGINAL", true));

        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            data.setViewMode(PlayerData.ViewMode.MINIVIEW);
        } else {
            data.setViewMode(PlayerData.ViewMode.FULLVIEW);
            if (playerLayout != null && playerLayout.getPlayerData() != null) {
                data.setSideMenuType(playerLayout.getPlayerData()
                        .getSideMenuType());
            }
        }

        final String strPhoneDate = PrefUtil.getString("PHONE_DATE");
        final String strServerDate = PrefUtil.getString("SERVER_DATE");

        Logger.debug("++ strPhoneDate : " + strPhoneDate);
        Logger.debug("++ strServerDate : " + strServerDate);

        // The difference between the stored phone and server dates is handed to the player so that
        // it can align its clock. The 102 is passed through to the formatter unchanged.
        final long lTimeDiff = DateFormatter.getTimeDiff(
                strPhoneDate, strServerDate, 102);

        Logger.debug("++ lTimeDiff : " + lTimeDiff);

        data.setTimeDiff(lTimeDiff);

        if (autoPlay) {
            data.setAutoPlay(true);
        } else {
            data.setAutoPlay(false);
        }

        // The old layout is detached before a new one is created. The cast button reference is
        // cleared with it, so the route callback will add a fresh button to the new layout.
        if (playerLayout != null && playerContainer != null) {
            playerContainer.removeView(playerLayout);

            mediaRouteButton = null;
        }

        playerLayout = new TvingPlayerLayout(this);
        playerLayout.setOnVideoViewGesturesListener(gestureListener);
        playerLayout.setOnCheckContentListener(checkContentListener);
        playerLayout.setOnPlayerButtonClickListener(buttonClickListener);
        playerLayout.setOnToolbarVisibilityChangeListener(playerAdListener);
        playerLayout.setOnSeekBarChangeListener(seekBarListener);
        playerLayout.setOnRadioModeEventListener(playerStateListener);
        playerLayout.setOnTimeShiftEventListener(playerEventHandler);
        playerLayout.setFullViewPanelVisible(false);

        // The bottom clip list is wired only when the playlist is non-empty. Tapping an item
        // replaces contentInfo with that clip's VOD info, starts playback, and then collapses the
        // list.
        if (this.getPlaylistSize() > 0) {
            final KidsClipListAdapter itemAdapter = new KidsClipListAdapter(this);
            itemAdapter.setItems(vodList);
            itemAdapter.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Object contentInfo = v.getTag();
                    if (contentInfo != null) {
                        CNKidsPlayerActivity.this.contentInfo = (CNVodInfo) contentInfo;
                        startPlayback2();
                        playerLayout.getBottomClipList().collapse();
                    }
                }
            });
            playerLayout.setBottomClipListAdapter(itemAdapter);
        }

        // The listeners are set before initialize, and the side-menu position is applied after it.
        // Only non-center menus need that extra positioning step.
        playerLayout.initialize(data);
        playerLayout.setPopUpMode(true);
        if (data.getSideMenuType() != PlayerData.SideMenuType.CENTER) {
            playerLayout.applySideMenuPosition();
        }
        // Only type 0 (channel) content shows the layout right away. Every other type starts
        // hidden.
        if (contentType == 0) {
            playerLayout.setVisibility(View.VISIBLE);
        } else {
            playerLayout.setVisibility(View.GONE);
        }

        // -1, -1 is MATCH_PARENT for both width and height.
        playerContainer.addView(playerLayout, -1, -1);
        setTheme(R.style.DesignTving);

    }

    /**
     * Requests the episode after the given VOD, but only when a program code is present. The
     * page-view log is sent even when no request is made.
     */
    private void requestNextVodInfo2(final CNVodInfo vodInfo) {
        if (vodInfo != null) {
            final String strProgramCode = vodInfo.getProgramCode();

            if (strProgramCode != null && !strProgramCode.isEmpty()) {
                Logger.debug(">>> requestNextVodInfo() program code : "
                        + strProgramCode);

                final int mFrequency = vodInfo.getFrequency();

                contentLoader.requestNextEpisode(REQUEST_GET_NEXT_PROGRAM_INFO, strProgramCode, mFrequency, "");
            }
        }

        logPageView(true, "nextepisode");
    }

    /**
     * Looks up the clip's source, preferring the episode over the movie. Nothing is requested when
     * the content is not a clip or both codes are null, yet the page view is still logged.
     */
    private void requestClipsOrigin() {
        Logger.debug(">> requestClipsorigin()");
        if (contentInfo != null && contentInfo instanceof CNClipInfo) {
            final CNClipInfo clipInfo = (CNClipInfo) contentInfo;
            final String episodecode = clipInfo.getEpisodeCode();
            final String moviecode = clipInfo.getMovieCode();

            if (episodecode != null) {
                contentLoader.requestEpisodeInfo(REQUEST_GET_CLIPS_INFO, episodecode, "");
            } else if (moviecode != null) {
                contentLoader.requestMovieInfo(REQUEST_GET_MOVIE_CLIPS, moviecode, "simple", "");
            }
        }

        logPageView(true, "/originalvod");

    }

    /**
     * Casts by the activity's contentType, not by the object's class. A mismatch between the two
     * throws ClassCastException. Types other than 0, 1 and 2 return an empty string.
     */
    private String getProgramCode2(final CNBaseContentInfo content) {
        if (content == null) {
            return "";
        }

        String code = "";

        switch (contentType) {
            case 0:
                final CNChannelInfo channleInfo = (CNChannelInfo) content;
                code = channleInfo.getIncludingContent().getProgramCode();
                break;
            case 1:
                final CNVodInfo vodInfo = (CNVodInfo) content;
                code = vodInfo.getProgramCode();
                break;
            case 2:
                final CNMovieInfo movieInfo = (CNMovieInfo) content;
                code = movieInfo.getMovieCode();
                break;
        }

        return code;
    }

    /**
     * Assumes contentInfo is a channel. Other content types throw ClassCastException here.
     */
    private void registerMyChannel2() {
        final String code = ((CNChannelInfo) contentInfo).getChannelCode();
        Logger.debug(">> registerMyChannel() code : " + code);

        channelRequester.registerMyChannel(REQUEST_REGISTER_MY_CHANNEL, code);
    }

    private void unregisterMyChannel() {
        final String code = ((CNChannelInfo) contentInfo).getChannelCode();
        Logger.debug(">> registerMyChannel() code : " + code);

        channelRequester.unregisterMyChannel(REQUEST_UNREGISTER_MY_CHANNEL, code);
    }

    private void registerFan2() {
        final String code = getProgramCode2(contentInfo);
        Logger.debug(">> registerFan() code : " + code);

        channelRequester.registerFan(REQUEST_REGISTER_FAN, code);
    }

    private void unregisterFan2() {
        final String code = getProgramCode2(contentInfo);
        Logger.debug(">> unregisterFan() code : " + code);

        channelRequester.unregisterFan(REQUEST_UNREGISTER_FAN, code);
    }

    private void changeMyChannelIconInPlayer2(final boolean selected) {
        Logger.debug(">> changeMyChannelIconInPlayer() " + selected);

        playerLayout.getToolbarController().setMyChannelSelected(selected);
    }

    private void changeFanIconInPlayer2(final boolean selected) {
        Logger.debug(">> changeFanIconInPlayer()");

        playerLayout.getToolbarController().setFanSelected(selected);
    }

    private void toggleOrientation2() {
        Logger.debug(">> toggleOrientation()");
        if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
            Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");
            changeModeToMiniPlay();
        } else {
            enterFullPlayMode();
        }

        if (playerLayout != null) {
            playerLayout.onOrientationChanged();
        }

        if (adPlayerLayout != null) {
            adPlayerLayout.onOrientationChanged();
        }

        updateCastToolbar();
    }

    /**
     * The icon, mini controller and dialog are updated first, the request is made only when
     * doRequest is true, and the local favorite flag is flipped last. A failed request is not
     * rolled back here.
     */
    private void toggleFavoriteRegistration2(final boolean doRequest) {
        Logger.debug(">> toggleFavoriteRegistration() withRequest : " + doRequest);

        if (LoginManager.isLoggedIn()) {
            final CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
            final boolean flag = !channelInfo.isFavorite();

            changeMyChannelIconInPlayer2(flag);

            showParentalDialog(flag);

            if (miniController != null) {
                miniController.setFavoriteSelected(flag);
            }

            if (doRequest) {
                if (flag) {
                    registerMyChannel2();
                } else {
                    unregisterMyChannel();
                }
            }

            channelInfo.setIsFavorite(flag);
        } else {
            // When the user is logged out, nothing is toggled and the login dialog is shown
            // instead.
            channelCoverShown = false;

            {
                showLoginRequiredDialog();
            }
        }
    }

    private void toggleFanRegistration2(final boolean doRequest) {
        Logger.debug(">> toggleFanRegistration() withRequest : " + doRequest);

        if (LoginManager.isLoggedIn()) {
            CNVodInfo fanInfo;

            // For channels, the fan state lives on the channel's included VOD. For every other
            // type, contentInfo itself must be a VOD.
            if (contentType == 0) {
                final CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
                fanInfo = channelInfo.getIncludingContent();
            } else {
                fanInfo = (CNVodInfo) contentInfo;
            }

            final boolean flag = !fanInfo.isFanContent();

            changeFanIconInPlayer2(flag);

            setFocusVisible(flag);

            if (miniController != null) {
                miniController.setFanSelected(flag);
            }

            if (doRequest) {
                if (flag) {
                    registerFan2();
                } else {
                    unregisterFan2();
                }
            }

            fanInfo.setIsFanContent(flag);
        } else {
            channelCoverShown = false;

            {
                showLoginRequiredDialog();
            }
        }
    }

    /**
     * Flips talk-notice state in the player data, the notice view, the toolbar and the preference
     * so that all four stay in sync. playerLayout is dereferenced before its null check, so it
     * must already exist.
     */
    private void toggleTvingTalkNotice() {
        final PlayerData data = playerLayout.getPlayerData();
        final boolean enableNotice = !data.isTalkNoticeEnabled();
        data.setTalkNoticeEnabled(enableNotice);

        if (tvingTalkNotice != null) {
            tvingTalkNotice.setActivation(enableNotice);
        }

        if (playerLayout != null) {
            playerLayout.getToolbarController().setTalkNoticeEnabled(enableNotice);
        }

        PrefUtil.putBoolean(
                "PREF_TVING_TALK_NOTIFICATION_ENABLED", enableNotice);
    }

    private void toggleRadioMode2(final boolean isRadioMode, final String ipClientIp) {
        Logger.debug(">> toggleRadioMode() " + isRadioMode);
        if (isRadioMode) {
            // Before entering radio mode, the currently selected URL is saved so it can be
            // restored when radio mode ends. If none is selected, the previous lastUrl is kept.
            for (final PlayerUrlInfo urlInfo : playerLayout.getPlayerData().getUrlList()) {
                if (urlInfo.isSelected()) {
                    lastUrl = urlInfo.getUrl();
                    break;
                }
            }
            playerController2.startRadio(ipClientIp, false);
            playerLayout.startRadioMode();
        } else {
            playerController2.restoreUrl(lastUrl);
            playerLayout.stopRadioMode();
        }

        RadioModeToast.create(this, isRadioMode).show();
    }

    @Override
    public void showNetworkDisconnectedDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 800, 1, getString(R.string.dialog_network_disconnected2), "확인",
                "설정으로 이동");
    }

    @Override
    public void showNoDeleteDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 17, 0, getString(R.string.download_file_no_dalete), "확인", "");
    }


    @Override
    public void showDeleteDownloadDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 45, 1, getString(R.string.download_file_dalete), "취소", "삭제");
    }
    @Override
    public void showDeleteDrmDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 45, 1, getString(R.string.download_file_delete_play_ready_drm), "취소", "삭제");
    }

    @Override
    public void showDeleteDrmContentDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 59, 1, getString(R.string.download_file_dalete_drm_content), "취소", "삭제");
    }

    @Override
    public void showDeviceRegistrationDialog() {
        channelCoverShown = false;
        showMsgBoxWithText(this, 60, 1, getString(R.string.error_msg_no_register_device), "취소", "기기등록");
    }


    private void showFullPlayerCoachMark() {
        channelCoverShown = false;

        Logger.debug(">> showFullPlayerCoachMarkIfNeed()");
        // The full-player coach mark is shown at most twice, counting from 0, and only in
        // landscape. The count is stored per show.
        final int nShowCount = PrefUtil.getInt("PREF_SHOW_COUNT_FULLPLAYER_COACH", 0);
        Logger.debug("-- nShowCount : " + nShowCount);

        if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
            if (nShowCount < 2) {
                final CoachMarkDialog coachMarkDlg = new CoachMarkDialog(this);
                coachMarkDlg.show();
                PrefUtil.putInt(
                        "PREF_SHOW_COUNT_FULLPLAYER_COACH",
                        nShowCount + 1);
            }
        }
    }

    private void showMiniPlayerCoachMark() {
        channelCoverShown = false;

        Logger.debug(">> showMiniPlayerCoachMarkIfNeed()");
        // This defaults to 1 and shows only while the count is below 1. With no stored value it
        // never shows. It appears only when the preference was set to 0 elsewhere.
        final int nShowCount = PrefUtil.getInt("PREF_SHOW_COUNT_MINIPLAYER_COACH", 1);
        Logger.debug("-- nShowCount : " + nShowCount);
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            if (nShowCount < 1) {
                final MiniPlayerCoachMarkDialog coachMark = new MiniPlayerCoachMarkDialog(this);
                coachMark.show();
                PrefUtil.putInt(
                        "PREF_SHOW_COUNT_MINIPLAYER_COACH", nShowCount + 1);
            }
        }
    }

    private void showTimeShiftCoachMark() {
        channelCoverShown = false;

        Logger.debug(">> showTimeShiftCoachMarkIfNeed()");
        final PlayerData data1 = playerLayout.getPlayerData();
        // Shown once, for live time-shift playback only. The preference is set to false after the
        // first display.
        if (data1 != null
                && data1.isTimeShiftEnabled()
                        && data1.getPlayType() == PlayerData.PlayType.LIVE) {
            final boolean nShowCount = PrefUtil
                    .getBoolean("PREF_SHOW_PLAYER_TIME_SHIFT_COACH", true);
            if (nShowCount) {
                TimeShiftCoachMarkDialog.create(this, getOrientation()).show();
                PrefUtil.putBoolean(
                        "PREF_SHOW_PLAYER_TIME_SHIFT_COACH", false);
            }
        }
    }

    private void showTimeShiftEndDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 66, 1, getString(R.string.dialog_description_time_shift_end_confirm), "취소", "확인");
    }

    @Override
    public void showFileErrorDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 17, 0, getString(R.string.file_error_block_popup), "확인", "");
    }

    public void showLoginRequiredDialog() {
        showLoginDialog(R.string.dialog_description_need_login);
    }

    public void showLoginDialog(final int strResId) {
        showMsgBoxWithText(this, 3, 1, getString(strResId), "취소", "로그인");
    }

    public void showAdultLoginDialog() {
        channelCoverShown = false;

        showMsgBoxWithText(this, 3, 1, getString(R.string.dialog_description_need_adult_login), "취소", "로그인");
    }

    public void showAdultContentDialog() {
        channelCoverShown = false;


        showMsgBoxWithText(this, 16, 0, getResources().getString(R.string.dialog_description_adult_contents), "확인", "");
    }


}
