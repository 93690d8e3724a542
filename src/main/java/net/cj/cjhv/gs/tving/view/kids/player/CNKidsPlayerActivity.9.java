package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.listener.PlayerStateListener;
import java.util.ArrayList;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.dialog.CommonDialog;
import net.cj.cjhv.gs.tving.view.util.DialogFactory;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity
implements PlayerEventListener, CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost
{
    private PlayerStateListener playerStateListener;
    private boolean[] flags;
    private boolean controlsLocked;
    private boolean unlocked;
    private boolean isBroadcastLive;
    private boolean doNotAutoResume;
    private boolean contentUiPending;
    private boolean fromMyCatchOn;
    private boolean detailShown;
    private boolean finished;
    private boolean forceRefresh;
    private boolean channelCoverShown;
    private boolean fromEpisodeDigit;
    private boolean channelFromIntent;
    private boolean channelSwitch;
    private boolean hideCoverView;
    private int contentType;
    private int vodIndex;
    private int castErrorCode;
    private CNShoppingSchedule shoppingSchedule;
    private String castDeviceName;
    private String lastUrl;
    private String contentCode;
    private String assetId;
    private CastV3Manager castManager2;
    private CNJsonParser adHandler;
    private ActivityCallbacks activityHelper;
    private ActivityHelper adController;
    private Timer timer;
    private KidsTimerTask hideTask;
    private PlayerController playerController2;
    private CNFullPlayerTvingTalkListView talkListView;
    private CNTvingTalkInput talkInput;
    private ArrayList<CNVodInfo> vodList;
    private TvingPlayerLayout playerLayout;
    private RelativeLayout coverContainer;
    private RelativeLayout overlayLayout;
    private RelativeLayout bottomClipContainer;
    private FrameLayout adContainer;
    private FrameLayout adContainer2;
    private CNPlayListView playListView;
    private CNPlayListView relatedPlayListView;
    private CNChannelSelector channelSelector;
    private View backToHelloTvMiniButton;
    private CNBaseContentInfo contentInfo;
    private CNChannelInfo channelInfo;
    private ImageView coverImage;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private MiniPlayerFragment miniController;
    private CNNetworkStateChangeReceiver networkReceiver;

    /**
     * Like most dialogs here, this clears channelCoverShown before showing.
     */
    public void showAdultContentNotice() {
        channelCoverShown = false;
        showAlertDialog(this, 67, 0, getResources().getString(R.string.dialog_description_adult_contents_not), "확인", "");
    }

    /**
     * The result listener receives the yes/no choice. The dialog code is -1, so results are told
     * apart by the listener, not by the code.
     */
    public void showOkCancelDialog(Context context, int messageId, DialogResultListener listener)
    {
        CommonDialog dialog = new CommonDialog(context, R.style.CNDialog);
        View view = View.inflate(context, R.layout.layout_dlg_ok_cancel, null);
        dialog.setContentView(view);
        dialog.setDialogCode(-1);
        dialog.setButtonType(1);
        dialog.setMessage(context.getString(messageId));
        dialog.setCancelText(context.getString(R.string.kids_no));
        dialog.setOkText(context.getString(R.string.kids_yes));
        dialog.setResultListener(listener);
        dialog.updateView();
        dialog.show();
    }

    public void showRealnameConfirm() {
        channelCoverShown = false;
        showAlertDialog(this, 18, 1, getResources().getString(R.string.dialog_description_confirm_realname), "취소", "확인");
    }

    public void showSecondConfirm() {
        channelCoverShown = false;
        showAlertDialog(this, 18, 1, getResources().getString(R.string.dialog_description_confirm2), "취소", "확인");
    }

    private void showErrorMessage(String message) {
        channelCoverShown = false;
        // This error code is also used by the grade refusal in startPlayback2.
        showDialog(-54851, message);
    }

    private void showMessage(String message) {
        channelCoverShown = false;
        showDialog(-1, message);
    }

    private void showDialog(int dialogCode, String message) {
        channelCoverShown = false;
        showAlertDialog(this, dialogCode, 0, message, "확인", "");
    }

    private void showPurchaseDialog(String message) {
        channelCoverShown = false;
        showAlertDialog(this, 55, 1, message, "취소", "구매");
    }

    private void showSettingsDialog(int dialogCode, String message) {
        showAlertDialogWithOptions(this, dialogCode, 1, message, "취소", "설정변경", false, 0, true, false);
    }

    public void showChangeNowDialog(String message) {
        channelCoverShown = false;
        showAlertDialog(this, 22, 1, message, "취소", "지금 변경");
    }

    public void showNextTimeDialog(String message) {
        channelCoverShown = false;
        showAlertDialog(this, 70, 1, message, "나중에 확인", "지금 확인");
    }

    private void showParentalDialog(boolean show) {
        channelCoverShown = false;
        DialogFactory.createDialog(this, show).show();
    }

    private void showNoMetaDialog() {
        channelCoverShown = false;
        showAlertDialog(this, 52, 0, this.getString(R.string.dialog_description_no_meta), "확인", "");
    }

    private void showDisconnectDialog(String message) {
        channelCoverShown = false;
        showAlertDialog(this, 56, 1, message, "취소", "연결해제");
    }

    private void showCastingError() {
        showAlertDialog(this, 57, 1, this.getString(R.string.cannot_casting), "취소", "확인");
    }

    /**
     * Any age other than 14 shows the 19-and-over purchase message.
     */
    private void showAgeRestrictionDialog(int age) {
        channelCoverShown = false;
        int messageId = age == 14 ? R.string.dialog_description_udner_14age
                : R.string.dialog_description_udner_19age_for_purchase;

        showAlertDialog(this, 16, 0, getResources().getString(messageId), "확인", "");
    }

    private void showSuggest1080p() {
        channelCoverShown = false;
        showAlertDialog(this, 72, 1, this.getString(R.string.suggest_1080p_purchase), "취소", "이용권 보기");
    }

    private void showDeviceRegisterDialog() {
        channelCoverShown = false;
        showAlertDialog(this, 60, 1, this.getString(R.string.suggest_device_register), "취소", "기기등록");
    }

    /**
     * The index is stored in castErrorCode so the delete result handler can find the target item.
     */
    private void showDeleteDialog(int index) {
        channelCoverShown = false;
        castErrorCode = index;
        int messageId = R.string.dialog_delete_tvingtalk;

        if (contentType != 0) {
            messageId = R.string.dialog_delete_reply;
        }

        showAlertDialog(this, 31, 1, getResources().getString(messageId), "취소", "삭제");
    }

    private void showRadioModeEnableDialog() {
        channelCoverShown = false;
        showAlertDialog(this, 64, 1, getResources().getString(R.string.dialog_description_radio_mode_enabling_on_timeshift), "취소", "확인");
    }

    private void showTimeshiftEnableDialog() {
        channelCoverShown = false;
        showAlertDialog(this, 65, 1, getResources().getString(R.string.dialog_description_timeshift_enabling_on_radio_mode), "취소", "확인");
    }

    /**
     * The mini controller is notified only while it is attached to the activity.
     */
    private void updateSubViews(int change) {
        if (miniController != null && miniController.isAdded()) {
            miniController.notifyChange(change);
        }

        if (talkListView != null) {
            talkListView.notifyChange(change);
        }

    }

    private void setFocusVisible(boolean visible) {
        channelCoverShown = false;
        DialogFactory.updateFocus(this.getCurrentFocus(), visible);
    }

    public void showMamaTvRegister() {
        channelCoverShown = false;
        showAlertDialog(this, 73, 0, getResources().getString(R.string.dialog_description_regist_mama_tv), "확인", "");
    }

    public void showMamaTvNotSelected() {
        showAlertDialog(this, 74, 0, getResources().getString(R.string.dialog_description_no_selected_mama_tv), "확인", "");
    }
    
    /**
     * Returns true only when playback may go ahead. Every refusal has already shown a dialog to
     * the user. A null info always returns false and shows nothing.
     */
    private boolean checkPlayPermission(CNBaseContentInfo info, int mode) {
        boolean permitted = false;

        if (info != null) {
            // Mode 0 checks only adult content. A title that is not for adults is allowed here
            // with no login at all.
            if (mode == 0) {
                if (info.isForAdult()) {
                    if (!LoginManager.isLoggedIn()) {
                        showAdultLoginDialog();
                        return permitted;
                    }

                    if (!LoginManager.isRealNameVerified()) {
                        showRealnameConfirm();
                        return permitted;
                    }

                    if (!CNUtility.isAdult()) {
                        showAdultContentDialog();
                        return permitted;
                    }
                }

                permitted = true;
            } else {
                // Any non-zero mode needs a logged-in user who is real-name verified and over 14.
                // The first check that fails shows its own dialog, so the user sees at most one
                // prompt.
                boolean userAllowed;

                if (!LoginManager.isLoggedIn()) {
                    if (info.isForAdult()) {
                        showAdultLoginDialog();
                    } else {
                        channelCoverShown = false;
                        showLoginRequiredDialog();
                    }

                    userAllowed = false;
                } else if (!LoginManager.isRealNameVerified()) {
                    showSecondConfirm();
                    userAllowed = false;
                } else if (!UserUtils.isOver14()) {
                    showAgeRestrictionDialog(14);
                    userAllowed = false;
                } else {
                    userAllowed = true;
                }

                // Only mode 1 adds a second, adult-only check on top of the login checks; any
                // other non-zero mode just returns the login result. A user who passes the login
                // checks but is not an adult gets the 19 age dialog and is denied.
                if (mode != 1 || !userAllowed || !info.isForAdult()) {
                    permitted = userAllowed;
                } else if (!CNUtility.isAdult()) {
                    showAgeRestrictionDialog(19);
                } else {
                    permitted = userAllowed;
                }
            }
        }

        return permitted;
    }

    
    /**
     * Checks whether a channel may play based on the adult flag of its current program or movie.
     * For any info that is not a CNChannelInfo, the cast throws, the exception is logged, and
     * isForAdult stays false, so that content is allowed.
     */
    private boolean canPlayContent(CNBaseContentInfo info) {
        boolean code = false;
        if(info != null) {
            boolean isForAdult = false;
            try {
                CNChannelInfo channel = (CNChannelInfo)info;
                CNBaseContentInfo contentInfo = channel;

                // a channel that is not itself for adults is judged by its current program or movie
                if(!contentInfo.isForAdult()) {
                    if(channel.getProgramInfo() != null) {
                        contentInfo = channel.getProgramInfo();
                    } else if(channel.getMovieInfo() != null) {
                        contentInfo = channel.getMovieInfo();
                    }

                    // If the channel itself is for adults, this line is skipped and isForAdult
                    // stays false. Only a program or movie marked for adults blocks playback here.
                    isForAdult = contentInfo.isForAdult();
                }
            } catch(Exception ex) {
                Logger.warn(ex.getMessage());
            }

            // Adult content plays only for a user who is logged in, real-name verified and an
            // adult. Otherwise the adult notice is shown and false is returned.
            if(!isForAdult || LoginManager.isLoggedIn() && LoginManager.isRealNameVerified() && CNUtility.isAdult()) {
                code = true;
            } else {
                showAdultContentNotice();
            }
        }
        return code;
    }

    

    /**
     * Parses a content response of the given request type and updates the player state. A null
     * response shows the no-meta dialog. Type 1003 only stores the channel info and returns early.
     */
    private void handleContentInfo(int type, String response) {
        if (response == null) {
            showNoMetaDialog();
            return;
        }

        Logger.debug(">> onReceiveContentInfo()");

        CNBaseContentInfo contentInfo = null;

        if (this.adHandler == null) {
            this.adHandler = new CNJsonParser();
        }

        if (type == 1003) {
            this.channelInfo = this.adHandler.parseChannelInfo(response);
            return;
        }
        if (type == 1017) {
            try {
                CNVodInfo vodInfo = this.adHandler.parseVodInfo(response);
                String coverUrl = vodInfo.getEpisodeImgUrlCover();
                if (coverUrl == null) {
                    coverUrl = vodInfo.getEpisodeImgUrl(coverImage, true);
                }
                if (coverUrl == null) {
                    coverUrl = vodInfo.getEpisodeImgUrl();
                }
                if (coverUrl != null) {
                    ImageLoader.loadImage(coverUrl, coverImage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (type == 1900) {
            try {
                ArrayList<CNVodInfo> vods = this.adHandler.parseVodList(response);
                if (vods != null && vods.size() > 0) {
                    // The last element of the parsed list is used as the content. An empty list, a
                    // null list or a parse failure leaves contentInfo null, so the contentType
                    // switch below parses the response instead.
                    contentInfo = vods.get(vods.size() - 1);
                }
            } catch (Exception e) {
            }
        }

        // The parser is chosen by contentType, not by request type. A contentType not listed here
        // leaves contentInfo null and falls to the no-content branch.
        if (contentInfo == null) {
            switch (this.contentType) {
            	case 0: {
            		contentInfo = this.adHandler.parseChannelContent(response);
            		if (isContentBlocked(contentInfo)) {
            			Logger.debug("2017.02.03 XYZ Block Right Fragment");
            		} else {
            			Logger.debug("2017.02.03 XYZ enable Right Fragment");
            		}
            		break;
            	}
                case 1:
                case 2:
                case 5: {
                    contentInfo = this.adHandler.parseVodInfo(response);
                    break;
                }
                case 3: {
                    contentInfo = this.adHandler.parseMovieInfo(response);
                    break;
                }
                case 6: {
                    contentInfo = this.adHandler.parseClipInfo(response);
                    break;
                }
                case 7:
                case 8: {
                    contentInfo = this.adHandler.parseChannelContent(response);
                    break;
                }
                default:
                    break;
            }
        }

        // For type 1108, a VOD with a program code starts the related-info request and stops here.
        // Non-VOD content fails the cast and is handled as normal content.
        if (type == 1108 && contentInfo != null) {
            String programCode = null;
            try {
                programCode = ((CNVodInfo)contentInfo).getProgramCode();
            } catch (Exception e) {
            }

            if (programCode != null) {
                this.requestRelatedInfo(programCode);
                return;
            }
        }

        boolean isNew;

        if (contentInfo != null) {
            if (this.contentInfo != null) {
                Logger.debug("CONTENT INTO EQUAL TO NEW ONE : " + this.contentInfo.equals(contentInfo));
            }

            // isNew is false only when the old and new VODs share a program code or a program
            // name. A null code or name throws, and the catch treats the content as new.
            try {
                if (contentInfo instanceof CNClipInfo) {
                    // A clip without a content code is treated as missing metadata.
                    if (contentInfo.getContentCode() == null) {
                        showErrorMessage(this.getString(R.string.dialog_description_no_meta));
                        return;
                    }
                    isNew = true;
                } else if (contentInfo instanceof CNVodInfo && this.contentInfo instanceof CNVodInfo) {
                    CNVodInfo newVod = (CNVodInfo)contentInfo;
                    CNVodInfo oldVod = (CNVodInfo)this.contentInfo;
                    if (newVod.getProgramCode().equals(oldVod.getProgramCode()) || newVod.getProgramName().equals(oldVod.getProgramName())) {
                        isNew = false;
                    } else {
                        isNew = true;
                    }
                } else {
                    isNew = true;
                }
            } catch (Exception e) {
                isNew = true;
            }

            // When access is refused, the first content is still kept so that later UI has
            // something to show. An existing content is never replaced by a refused one.
            if (!this.checkAdultContentAccess(contentInfo)) {
                if (this.contentInfo == null) {
                    this.contentInfo = contentInfo;
                }
                return;
            }

            this.contentInfo = contentInfo;
            // The player layout is rebuilt if it is missing or blocked. This must happen before
            // the playback calls below, because they use playerLayout.
            if (isBlocked() || playerLayout == null) {
            	initPlayerLayout(true);
            }

            // a channel switch or a forced refresh always counts as new content
            if (this.channelSwitch) {
                isNew = true;
            }
            // channelSwitch lasts for one response only. forceRefresh is not cleared here, so it
            // keeps forcing isNew on later responses.
            this.channelSwitch = false;

            if (this.forceRefresh) {
                isNew = true;
            }

            if (isNew && this.isAdultLocked()) {
                // The 300 ms delay lets the current layout pass settle before the content UI is
                // rebuilt for new adult-locked content.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    	CNKidsPlayerActivity.this.updateContentInfoUi2();
                    }
                }, 300);
            } else {
            	if (this.contentInfo != null) {
            		if (this.contentInfo instanceof CNChannelInfo) {
            			CNChannelInfo channel = (CNChannelInfo) this.contentInfo;
            			
            			if (this.miniController != null && this.miniController.isAdded()) {
            				this.miniController.setFavorite(channel.isFavorite());
            			}

            			changeMyChannelIconInPlayer2(channel.isFavorite());

            			CNVodInfo vodInfo = channel.getIncludingContent();
            			if (vodInfo != null) {
            				if (this.miniController != null && this.miniController.isAdded()) {
            					this.miniController.setFanContent(vodInfo.isFanContent());
            				}
            				changeFanIconInPlayer2(vodInfo.isFanContent());
            			}
            		} else {
            			if (this.miniController != null) {
            				this.miniController.setFanContent(this.contentInfo.isFanContent());
            			}
            			changeFanIconInPlayer2(this.contentInfo.isFanContent());
            		}
            	}

            }

            // This runs on both branches above, so the controller always gets the accepted
            // content, including the delayed path.
            this.playerController2.setContentInfo(this.contentInfo);

            // Only type 1000 starts playback. Live types 0, 7 and 8 skip the cover and start at
            // once. VOD types show the cover in orientation 1 unless hideCoverView is set and the
            // call did not come from an episode digit.
            if (type == 1000) {
                if (this.contentType != 0 && this.contentType != 7 && this.contentType != 8) {
                    if (this.hideCoverView && !this.fromEpisodeDigit) {
                        this.resetCover();
                        this.startPlayback2();
                        this.hideCoverView = false;
                    } else if (getOrientation() == 1) {
                        this.setupCover();
                    } else {
                        startPlayback2();
                    }
                } else {
                	this.resetCover();
                    this.startPlayback2();
                }
            }

            this.fromEpisodeDigit = false;

            // The casts below depend on contentType matching the parsed class. For example, type 2
            // is parsed as a VOD above but cast to CNMovieInfo here.
            if (this.contentType == 1 || this.contentType == 5) {
                EventTracker.sendScreen(((CNVodInfo)this.contentInfo).getProgramName() + "_" + ((CNVodInfo)this.contentInfo).getEpisodeName());
                this.logContentView();
                CNApplication.getGaLogList().add(((CNVodInfo)this.contentInfo).getProgramName() + "_" + ((CNVodInfo)this.contentInfo).getEpisodeName());
                Logger.debug("ga log : " + ((CNVodInfo)this.contentInfo).getProgramName() + "_" + ((CNVodInfo)this.contentInfo).getEpisodeName());
            } else if (this.contentType == 0 || this.contentType == 8 || this.contentType == 7) {
                EventTracker.sendScreen(((CNChannelInfo)this.contentInfo).getName());
                this.logContentView();
                CNApplication.getGaLogList().add(((CNChannelInfo)this.contentInfo).getName());
                Logger.debug("ga log : " + ((CNChannelInfo)this.contentInfo).getName());
            } else if (this.contentType == 2) {
                EventTracker.sendScreen(((CNMovieInfo)this.contentInfo).getName());
                this.logContentView();
                CNApplication.getGaLogList().add(((CNMovieInfo)this.contentInfo).getName());
                Logger.debug("ga log : " + ((CNMovieInfo)this.contentInfo).getName());
            }
        } else {
            // With no parsed content, a My CatchOn entry or a type 8 play request builds a
            // placeholder channel from contentCode, so the UI can still open. Any other case shows
            // the no-content error.
            if (this.fromMyCatchOn) {
                this.setupCover();
                CNChannelInfo channel = new CNChannelInfo();
                channel.setChannelCode(this.contentCode);
                this.contentInfo = channel;
                this.updateContentInfoUi2();
                return;
            }

            if (type == 1000 && this.contentType == 8) {
                Logger.debug("REQ_CONTENT_INFO_WITH_PLAY, CONTENT_TYPE_LIVE_TV");

                CNChannelInfo channel = new CNChannelInfo();
                channel.setChannelCode(this.contentCode);

                String url = this.getIntent().getStringExtra("CONTENT_CH_HOME_URL");
                if (!TextUtils.isEmpty(url)) {
                    channel.setChHomeMUrl(url);
                }
                this.contentInfo = channel;
                this.channelFromIntent = true;
                this.updateContentInfoUi2();
            } else {
                Logger.error("there is no content info....");
                showErrorMessage(this.getString(R.string.dialog_no_content_info));
            }
        }

        if (this.contentInfo != null) {
            try {
                // is DRM
                if (this.playerLayout != null && Build.VERSION.SDK_INT >= 17) {
                    boolean isDrm = this.contentInfo.isDRM();
                    if (isDrm) {
                        this.playerLayout.setSecureSurfaceView(true);
                    } else {
                        this.playerLayout.setSecureSurfaceView(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    

    /**
     * Playback is refused when any of these checks fails: a cast session is active for content
     * type 7, the kids daily time is used up, or the grade is not allowed.
     */
    private void startPlayback2() {
        if (AppConfig.castEnabled && this.castManager2 != null) {
            try {
                if (this.castManager2.getCastSession() != null && this.contentType == 7) {
                    showCastingError();
                    return;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        // stop when the kids play time limit has been reached
        int timeAble = PrefUtil.getInt("PREF_KIDS_PLAY_TIME_ABLE", 0);
        int time = PrefUtil.getInt("PREF_KIDS_PLAY_TIME", 0);
        // A stored limit of 0 means no limit. For example, a limit of 60 with 60 already used
        // blocks playback, and 59 used still plays.
        if (time > 0 && timeAble >= time) {
            showErrorMessage(this.getString(R.string.kids_auto_limited_time_not_able));
            return;
        }

        if (this.contentInfo != null) {
            String grade = this.contentInfo.getGradeCode();
            // An empty grade code skips the grade check.
            if (!TextUtils.isEmpty(grade)) {
                boolean isOK = UserUtils.isGradeAllowed(grade);
                if (!isOK) {
                    showAlertDialog(this, -54851, 0, getString(R.string.kids_no_able_item), "확인", "");
                    return;
                }
            }
        }

        try {
            if (this.coverContainer != null && this.coverContainer.getVisibility() == View.VISIBLE) {
                this.coverContainer.setVisibility(View.GONE);
            }
            this.playerLayout.setVisibility(View.VISIBLE);
            // The player data is reset before each play so no state carries over from the previous
            // content. A failure here is logged but does not stop playContent.
            this.playerLayout.getPlayerData().reset();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        this.playContent(this.contentInfo, this.castDeviceName);
    }

    /**
     * Plays the next playlist item if there is one. Otherwise it shows the cover in orientation 1,
     * switches orientation when adult-locked, or closes the activity.
     */
    private void playNextContent() {
        int index = getPlaylistIndex();
        int next = index + 1;
        int size = getPlaylistSize();
        if (next < size) {
        	playVodAt(next);
        	return;
        } else if (getOrientation() == 1) {
            this.setupCover();
        } else if (this.isAdultLocked()) {
            this.toggleOrientation2();
            this.coverContainer.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * A negative position is not rejected here. An empty list or an index past the end leaves the
     * current content unchanged.
     */
    private void playVodAt(int position) {
        int size = this.vodList == null ? 0 : this.vodList.size();
        if (size > 0 && position < size) {
            this.contentInfo = this.vodList.get(position);

            // Only a KidsPlayerFragment is told about the new content before playback starts.
            if (this.miniController != null && this.miniController instanceof KidsPlayerFragment) {
                KidsPlayerFragment playerFragment = (KidsPlayerFragment) this.miniController;
                playerFragment.setContentInfo(this.contentInfo);
                playerFragment.refreshContent();
            }

            this.vodIndex = position;
            this.startPlayback2();
        }
    }

    /**
     * Refreshes the content UI for the current state. When finished, it shows only the coach mark.
     * In orientation 1 it shows the talk panel. Otherwise it switches to full play mode.
     */
    private void updateContentInfoUi2() {
        Logger.debug(">> updateContentInfoUi()");
        if (this.finished) {
            this.contentUiPending = false;
            this.detailShown = false;
            if (5 == this.contentType || 3 == this.contentType || 1 == this.contentType) {
                this.showMiniPlayerCoachMark();
            }
        } else if (1 == this.getOrientation()) {
            this.contentUiPending = false;
            this.showTalkPanel();
            if (5 == this.contentType || 3 == this.contentType || 1 == this.contentType) {
                this.showMiniPlayerCoachMark();
            }
        } else {
            this.detailShown = false;
            this.enterFullPlayMode();
            this.setupFullPlayMode();
        }

        if (this.talkInput != null) {
            // Type 0 is live talk, so it uses the talk hint. Every other type uses the reply hint.
            int hint = R.string.enter_reply_please;
            if (this.contentType == 0) {
                hint = R.string.enter_tvingtalk_please;
            }
            this.talkInput.setEmptyAlertString(hint);
        }
    }

    public static final class PlaybackState {
        public int index;
        public String label;
        public boolean[] flags;

    }

    /**
     * Counts the media routes that are currently known. The toolbar is shown when the count goes
     * from 0 to 1 and hidden when it goes back to 0.
     */
    private class RouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            this.routeCount = this.routeCount + 1;

            // show the cast controls once the first route appears
            if (this.routeCount == 1) {
                // The route button is created only once and reused after that.
                if (CNKidsPlayerActivity.this.mediaRouteButton == null) {
                    CNKidsPlayerActivity.this.addMediaRouteButton();
                }
                CNKidsPlayerActivity.this.setToolbarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            this.routeCount = this.routeCount - 1;

            if (this.routeCount == 0) {
                CNKidsPlayerActivity.this.setToolbarVisibility(View.GONE);
            }
        }
    }
}
