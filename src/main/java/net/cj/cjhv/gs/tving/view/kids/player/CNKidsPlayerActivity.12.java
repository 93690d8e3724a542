package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.os.Build;
import android.os.Handler;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.PlayerData.ViewMode;
import com.ralromex.player.toolbar.ToolbarController;
import com.ralromex.player.util.PlayerLog;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.network.ClientHelper;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity
																			implements PlayerEventListener, CNNetworkStateChangeReceiver.NetworkStateListener,
																			ActivityCallbacks.ActivityListener, PlayerHost{

	private TvingPlayerLayout playerLayout;
	private RelativeLayout playerContainer;
	private LinearLayout adBar, adBadgeLayout;
	private LinearLayout infoContainer;
	private TvingPlayerLayout adPlayerLayout;
	private RelativeLayout overlayLayout;
	private FrameLayout adContainer;
	private CNTvingTalkInput talkInput;
	private View overlayView;
	private MiniPlayerFragment miniController;
	private boolean detailShown;
	private View backToHelloTvMiniButton;
	private boolean m_bIsRotating;
	private RelativeLayout bottomClipContainer;
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	private boolean finished;
	private CNBaseContentInfo contentInfo;
	private String contentCode;
	private CNJsonParser m_adHandler;
	private CNVodInfo vodInfo;
	private DownloadManager downloadManager;
	private PlayerController playerController2;
	private int contentType;
	private boolean hideCoverView;
	private boolean cmTaskRunning;
	private Timer cmTimer;
	private Timer mezzoLogTimer;
	private Timer adTimer;
	private Timer refreshTimer;
	private SkipCountdownTask hideTask;
	private boolean adultFlag;
	private boolean adultLocked;
	private boolean channelSwitch;
	private boolean castRequested;
	private String castMediaCode;
	private CastV3Manager castManager2;
	private ClientHelper apiClient;
	private String castDeviceName;
	private ArrayList<CNVodInfo> vodList;
	private int vodIndex;
	private MediaRouteButton mediaRouteButton;
	private CastV3Manager.CastListener castCallback;
	private boolean castConnected;
	private int castErrorCode;
	private AdBucketCallback adPlayer;
	private boolean doNotAutoResume;

	/** * [HEAD][METHOD] - 애니메이션 초기화<br>
	 */
	private void initAnimations(){
		fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_up_2_down);
		fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_down_2_up);
	}

	/**
	 * [HEAD][METHOD] - 티빙톡 영역을 애니메이션과 함께 보이기<br>
	 */
	private void showTvingTalkArea(){
		Logger.debug(">> showTvingTalkAreaWithAnimation()");
		// Animations are loaded lazily on first use.
		if(fadeOutAnimation == null){
			initAnimations();
		}
		bottomClipContainer.startAnimation(fadeOutAnimation);
		bottomClipContainer.setVisibility(View.VISIBLE);
		// While the talk area is shown, the window uses a translucent status bar instead of
		// drawing without layout limits; hiding it restores the opposite flags.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		bottomClipContainer.requestLayout();
		playerLayout.getPlayerData().setTalkShowing(true);
		if (contentInfo != null) {
			if (contentInfo instanceof CNChannelInfo) {
				EventTracker.sendScreen(((CNChannelInfo)contentInfo).getName() + " > 티빙톡");
				prepareGaLog();
				CNApplication.getGaLogs().add((((CNChannelInfo)contentInfo).getName() + " > 티빙톡"));
				Logger.debug("ga log : " + ((CNChannelInfo)contentInfo).getName() + " > 티빙톡");
			} else if (contentInfo instanceof CNVodInfo) {
				EventTracker.sendScreen(((CNVodInfo)contentInfo).getProgramName() + "_" + ((CNVodInfo)contentInfo).getEpisodeName() + " > 티빙톡");
				prepareGaLog();
				CNApplication.getGaLogs().add((((CNVodInfo)contentInfo).getProgramName() + "_" + ((CNVodInfo)contentInfo).getEpisodeName() + " > 티빙톡"));
				Logger.debug("ga log : " + ((CNVodInfo)contentInfo).getProgramName() + "_" + ((CNVodInfo)contentInfo).getEpisodeName() + " > 티빙톡");
			}
		}
	}

	/**
	 * [HEAD][METHOD] - 티빙톡 영역을 애니메이션과 함께 숨기기<br>
	 */
	private void hideTvingTalkArea(){
		if(fadeInAnimation == null){
			initAnimations();
		}
		bottomClipContainer.startAnimation(fadeInAnimation);
		bottomClipContainer.setVisibility(View.GONE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		bottomClipContainer.requestLayout();
		// The keyboard is closed so it does not stay open over the hidden talk input.
		talkInput.hideKeyboard();

		playerLayout.getPlayerData().setTalkShowing(false);
	}

	/**
	 * [HEAD][METHOD] - 전체보기모드일 경우, 비디오 위에 헬로tv 앱으로 돌아가는 버튼 보이기<br>
	 */
	private void showHelloTvButtonInFullView2(boolean doActionAnim){
		Logger.debug(">> showHelloTvButtonInFullView()");
		// The button is shown only in full view mode.
		if (playerLayout.getPlayerData().getViewMode() != ViewMode.FULLVIEW) {
			return;
		}
		if (overlayView == null)
			return;
		if(doActionAnim){
			if(fadeOutAnimation == null){
				initAnimations();
			}
			overlayView.startAnimation(fadeOutAnimation);
		}
		overlayView.setVisibility(View.VISIBLE);
		overlayView.requestLayout();
	}

	/**
	 * [HEAD][METHOD] - 비디오 위의 헬로tv 앱으로 돌아가는 버튼 숨기기 (전체보기모드)<br>
	 */
	private void hideHelloTvButtonInFullView2(boolean doActionAnim){
		Logger.debug(">> hideHelloTvButtonInFullView()");
		if(overlayView == null)
			return;
		if(doActionAnim){
			if(fadeInAnimation == null){
				initAnimations();
			}
			overlayView.startAnimation(fadeInAnimation);
		}
		overlayView.setVisibility(View.GONE);
		overlayView.requestLayout();
	}

	/**
	 * [HEAD][METHOD] - 미니뷰모드일 경우, 헬로tv 앱으로 돌아가는 버튼 보이기<br>
	 */
	private void showHelloTvButtonInMiniView2(){
		Logger.debug(">> showHelloTvButtonInMiniView()");
		if(backToHelloTvMiniButton == null)
			return;
		// The mini button is shown only in mini view mode.
		if(playerLayout.getPlayerData().getViewMode() != ViewMode.MINIVIEW)
			return;
		backToHelloTvMiniButton.setVisibility(View.VISIBLE);
	}

	/**
	 * [HEAD][METHOD] - 미니뷰의 헬로tv 앱으로 돌아가는 버튼 숨기기<br>
	 */
	private void hideHelloTvButtonInMiniView2(){
		Logger.debug(">> hideHelloTvButtonInMiniView()");
		if(backToHelloTvMiniButton == null)
			return;
		backToHelloTvMiniButton.setVisibility(View.GONE);
	}

	private void back2HelloTvApp2(){
		Logger.debug(">> back2HelloTvApp()");
		// getLaunchIntentForPackage returns null when that package is not installed, and
		// startActivity with null then throws.
		startActivity(getPackageManager().getLaunchIntentForPackage("com.cjhellovision.companion"));
	}

	private void updateCurrentInfoCastV32(String code){
		Logger.debug(">>> updateCurrentInfoCastV3()");
		if(castManager2 == null){
			PlayerLog.warn("-- mCastV3Manager is null");
			return;
		}

		CastSession castSession = null;
		if(castManager2 != null){
			castSession = castManager2.getCastSession();
		}
		if(castSession != null){
			Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 Cast Session is Not null. ");
			RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
			if(remoteMediaClient != null){
				Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 mediaClient is Not null. ");
				playerLayout.setLoadingVisibility(View.GONE);
				refreshCastControls();
				MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
				handleCastMediaInfo(mediaInfo, code);
			}
		}
	}

	private void handleCastMediaInfo(MediaInfo mediaInfo, String code){
		String curMediaCode = null;
		// With no media on the receiver, loading starts from position 0.
		if(mediaInfo == null){
			PlayerLog.debug("-- mediaInfo is null");
			if(castManager2 != null){
				castManager2.loadMedia(0);
			}
			return;
		}

		// Any failure reading the custom data leaves curMediaCode null, which is then treated as
		// no media being cast and leads to a new request.
		try{
			JSONObject customJsonObject = mediaInfo.h();
			JSONObject watchLogObj = customJsonObject.getJSONObject("WATCH_LOG");
			curMediaCode = watchLogObj.getString("mediaCode");
		}catch(Exception e){
			e.printStackTrace();
			PlayerLog.error(e.getMessage());
		}

		// 캐스트 중인 미디어 코드가 없거나 다른 경우에만 새로 캐스트 요청
		if(curMediaCode == null || (!TextUtils.isEmpty(curMediaCode) && !code.equals(curMediaCode))){
			Logger.debug("<<<<<< request new cast : " + curMediaCode);
			CNStreamingInfo streamingInfo4Cast = playerController2.getStreamingInfo();
			if(streamingInfo4Cast == null){
				Logger.debug("<<<<<< streamingInfo is NULL even after onUpdateCurrentInfoCompleted called.");
			}else{
				// Without a streaming URL the server's result message is shown and nothing is sent
				// to the cast device.
				if((streamingInfo4Cast.getStreamingUrl() == null) || TextUtils.isEmpty(streamingInfo4Cast.getStreamingUrl())){
					showErrorMessage(streamingInfo4Cast.getResultMessage());
					return;
				}else{
					Logger.debug("<<<<<< streamingInfo is valid");
				}
			}

			// When getStreamingInfo() returned null, execution still reaches this point and
			// streamingInfo4Cast.getSeekSeconds() below is called on null.
			castCallback.onNewCastRequested();
			if(castManager2 != null){
				int seekSeconds = streamingInfo4Cast.getSeekSeconds();
				// The cast manager takes milliseconds, so 90 seconds becomes 90000.
				seekSeconds *= 1000;
				castManager2.loadMedia(seekSeconds);
			}
		}
	}

	private void showToast3(String message){
		// The toast is delayed by 300 ms on a Handler of the calling thread, so this must be
		// called from a thread with a Looper.
		new Handler().postDelayed(new Runnable(){

			@Override
			public void run(){
				Toast.makeText(CNKidsPlayerActivity.this, message, Toast.LENGTH_LONG).show();
			}
		}, 300);
	}

	private void prepareDownload2(){
		Logger.debug(">>> prepareDownload()");
		Logger.debug("-- mobile network?? " + NetworkUtil.isMobileNetwork(getApplicationContext()));
		if(!checkDownloadAvailable()){
			return;
		}
		// A clip is downloaded as a VOD built from its episode code and name; content that is
		// neither clip nor VOD is ignored.
		if(contentInfo != null && contentInfo instanceof CNClipInfo){
			CNVodInfo vodInfo = new CNVodInfo();
			vodInfo.setContentCode(((CNClipInfo)contentInfo).getEpisodeCode());
			vodInfo.setEpisodeCode(((CNClipInfo)contentInfo).getEpisodeCode());
			vodInfo.setName(((CNClipInfo)contentInfo).getEpisodeName());
			downloadManager.startDownload(vodInfo);
		}else if(contentInfo != null && contentInfo instanceof CNVodInfo){
			downloadManager.startDownload((CNVodInfo)contentInfo);
		}
	}

	@Override
	public void addPlayerView(TvingPlayerLayout tvingPlayerLayout){
		Logger.debug(">> addPlayerView()");
		// If adding the player fails, for example because the view already has a parent, the view
		// is removed from the container's parent and the container is emptied before adding it
		// again.
		try{
			this.playerContainer.addView(this.playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}catch(Exception e){
			Logger.error(e.getMessage());
			ViewGroup parent = (ViewGroup)this.playerContainer.getParent();
			if((parent != null) && (this.playerLayout != null) && (this.playerContainer != null)){
				parent.removeView(this.playerLayout);
			}
			if(this.playerContainer != null){
				this.playerContainer.removeAllViews();
			}
			this.playerContainer.addView(this.playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		this.finished = false;
		Logger.debug("++++++ CNPlayerActivity.addPlayerView calling changeMode2MiniPlay");
		changeMode2MiniPlay();
		this.playerLayout.getToolbarController().refresh();
		boolean isPlayerActivated = this.playerController2.isActivated();
		Logger.debug("++ isActivityStarted " + isStarted());
		Logger.debug("++ isPlayerActivated " + isPlayerActivated);
		Logger.debug("++ m_playerLayout.isRadioMode() " + this.playerLayout.isRadioMode());
		Logger.debug("++ m_playerLayout.isPlaying() " + this.playerLayout.isPlaying());
		Logger.debug("++ m_doNotAutoResume " + doNotAutoResume);
		// Playback resumes only when the activity is started, the controller is active, the player
		// is not in radio mode and not already playing, and auto-resume is not suppressed; the ad
		// player is resumed together with it.
		if((isStarted()) && (isPlayerActivated) && (!this.playerLayout.isRadioMode()) && (!this.playerLayout.isPlaying()) && (!doNotAutoResume)){
			this.playerLayout.resume();
			this.adPlayer.resumeAd(null);
		}
	}

	@Override
	public void removePlayerView(TvingPlayerLayout tvingPlayerLayout){
		Logger.debug(">> removePlayerView()");
		// Marking finished and releasing the player before moving the task back keeps timers and
		// the stream from running in the background.
		this.playerContainer.removeView(this.playerLayout);
		this.finished = true;
		releasePlayer();
		moveTaskToBack(true);
	}

	@Override
	public void onCastModeChanged3(int state, MediaInfo curCastMediaInfo){
		Logger.debug(">> onCastModeChanged() " + state);

		if(state == 0){

			//chromeCast 송출 완료
			AnalyticsTracker.sendPageView("/chromecast/connect/success");
		}

		// States 1 and -2 need no action; only states 0 and 2 start a cast request.
		if ((state == 1) || (state == -2)){

		}else if ((state == 0) || (state == 2)){
			if (this.playerController2 == null){
				return;
			}
			Logger.debug(">> onCastModeChanged() connectType : " + state);
			boolean autoStart = false;
			// Only state 2 asks the receiver to start playback at once.
			if (state == 2){
				autoStart = true;
			}
			// Content type 6 is cast by its own streaming URL from the local player's last
			// position; other types are cast by content code.
			if(contentType == 6){
				CNShoppingItem shoppingInfo = (CNShoppingItem)contentInfo;
				String streamUrl = shoppingInfo.getStreamingUrl();
				int currentPosition = playerLayout.getLastPosition();
				playerController2.requestCastByUrl(streamUrl, currentPosition, true, autoStart);
			}else{
				playerController2.requestCast(this.contentCode, autoStart);
			}
		}
	}

	@Override
	protected void onCastStatusChanged(int errorCode){
		if ((this.miniController != null) && (this.miniController.isAdded())){
			this.miniController.setControllerVisibility(View.GONE);
		}
	}

	@Override
	public void onCastMessage(int event, String message) {
		Logger.error(">> onCastError... code : " + event + " message : " + message);

		// Event -100 is ignored without showing a message or hiding the loading indicator.
		if (event == -100) {
			return;
		}
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		this.playerLayout.setLoadingVisibility(View.GONE);
	}

	private boolean isAlreadyCastingContent(String code, MediaInfo castMediaInfo){
		Logger.debug("isAleadyCastingContent() " + false);
		return false;
	}

	public void setPendingFlag(boolean pending){
		this.detailShown = pending;
	}

	private boolean isAdultLocked(){
		return this.adultLocked;
	}

	/**
	 * 주어진 콘텐츠가 성인 콘텐츠인지 확인하여 권한여부 모달 표시<br>
	 */
	private boolean checkAdultContentAccess(CNBaseContentInfo contentInfo){
		boolean isAdult = false;

		String gradeCode = contentInfo.getGradeCode();
		// When the content carries no grade of its own, the grade of the channel's program is
		// tried; the cast fails for non-channel content, and the exception is swallowed so
		// gradeCode stays empty.
		if (PriceFormatter.isEmpty(gradeCode)){
			try{
				gradeCode = ((CNChannelInfo)contentInfo).getProgramInfo().getGradeCode();
			}catch(Exception e){
			}
		}
		Logger.info(">> gradeCode : " + gradeCode);
		// A grade counts as adult when it ends in "0500" or equals "CMMG0400" exactly; a null
		// grade is treated as not adult.
		if((gradeCode != null) && ((gradeCode.endsWith("0500")) || (gradeCode.equals("CMMG0400")))){
			isAdult = true;
		}
		Logger.info(">> isTag19 : " + isAdult);

		// 채널은 현재 에피소드의 등급도 확인
		if (contentInfo instanceof CNChannelInfo){
			CNChannelInfo channelInfo = (CNChannelInfo)contentInfo;
			String episodeGradeCode = "";
			if (channelInfo.getCurEpisodeGradeCode() != null) {
				episodeGradeCode = channelInfo.getCurEpisodeGradeCode();
			}
			// The grade check here uses indexOf(...) > 0, so "0500" only counts when it is not at
			// the very start of the code; an empty or missing episode grade never marks the
			// content as adult.
			if((episodeGradeCode != null) && (episodeGradeCode.indexOf("0500") > 0)){
				isAdult = true;
			}
		}

		// adultFlag records the result even when the access checks below refuse playback.
		adultFlag = isAdult;

		// For adult content the checks run in order login, real-name verification, adult
		// verification, and stop at the first that fails, showing that step's dialog.
		return checkAdultAccess(adultFlag);
	}

	protected boolean checkLoginAccess(boolean isAdult){
		if(!LoginManager.isLoggedIn()){
			if(!isFinishing()){
				int id = isAdult ? R.string.dialog_description_need_adult_login : R.string.dialog_description_need_login;
				String message = getResources().getString(id);
				// Dialog type 3 asks the user to log in, with cancel and login buttons.
				showMsgBoxWithText(this, 3, 1, message, "취소", "로그인");
			}
			return false;
		}
		return true;
	}

	protected boolean checkAdultAccess(boolean isAdult){
		if(isAdult){
			if(!checkLoginAccess(isAdult)){
				return false;
			}
			if(!checkUserLoginAccess(R.string.dialog_description_confirm_realname)){
				return false;
			}
			if(!checkRealNameAccess(R.string.dialog_description_adult_contents)){
				return false;
			}
		}
		return true;
	}

	protected boolean checkRealNameAccess(int subMessageId){
		if(!CNUtility.isAdult()){
			if(!isFinishing()){
				String message = getResources().getString(subMessageId);
				showMsgBoxWithText(this, 12, 0, message, "확인", "");
			}
			return false;
		}
		return true;
	}

	protected boolean checkUserLoginAccess(int subMessageId){
		if(!LoginManager.isRealNameVerified()){
			if(!isFinishing()){
				String message = getResources().getString(subMessageId);
				showMsgBoxWithText(this, 18, 1, message, "취소", "확인");
			}
			return false;
		}
		return true;
	}

	private void setToolbarVisibility(int ctrlVisibility){
		if((this.mediaRouteButton != null) && (this.playerLayout != null)){
			ToolbarController toolbarController = this.playerLayout.getToolbarController();
			if(toolbarController == null){
				Logger.warn("-- toolbarController is null");
				return;
			}
			// Content type 7 never shows the cast button, whatever visibility is requested.
			if(contentType == 7){
				toolbarController.setCastButtonVisibility(View.GONE);
			}else{
				toolbarController.setCastButtonVisibility(ctrlVisibility);
			}
		}
	}

	private void showChromecastError(){
		try{
			// The theme is set before showing the dialog; any failure is only printed.
			setTheme(R.style.Base_Theme_DesignTving);
			showMsgBoxWithText(this, -1, 0, getString(R.string.chromeCast_error), "확인", "");
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void showErrorDialog(String message){
		try{
			showMsgBoxWithText(this, -1, 0, message, "확인", "");
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void releasePlayer(){
		// In orientation 6 the ad player's media data is copied back into the main player before
		// it is stopped.
		if ((this.adPlayerLayout != null) && (getOrientation() == 6)){
			PlayerData playerData = this.playerLayout.getPlayerData();
			playerData.setMediaData(this.adPlayerLayout.getPlayerData().getMediaData());
			this.playerLayout.setPlayerData(playerData);

			this.playerLayout.applyPlayerData();
		}
		if (this.playerController2 != null){
			this.playerController2.stop(true);
		}
		if (this.cmTimer != null){
			this.cmTimer.cancel();
			this.cmTimer.purge();
			this.cmTimer = null;
		}
		if (this.mezzoLogTimer != null){
			this.mezzoLogTimer.purge();
			this.mezzoLogTimer.cancel();
			this.mezzoLogTimer = null;
		}
		if (this.adTimer != null){
			this.adTimer.purge();
			this.adTimer.cancel();
			this.adTimer = null;
		}
		if (this.adBar != null){
			this.adBar.setVisibility(View.GONE);
			this.adBar.setClickable(false);
		}
		if (this.adBadgeLayout != null){
			this.adBadgeLayout.setVisibility(View.GONE);
		}
		// Cleared last so a later start can schedule the CM task again.
		this.cmTaskRunning = false;
	}

	private int getCastPlaybackState(){
		int ret = -1;

		try{
			CastSession castSession = castManager2.getCastSession();
			RemoteMediaClient mRemoteMediaClient = null;
			if(castSession != null){
				mRemoteMediaClient = castSession.getRemoteMediaClient();
			}
			if (mRemoteMediaClient != null){
				// Returns -1 when there is no cast session, no media client, or any error occurs.
				ret = mRemoteMediaClient.l();
			}
		}catch(Exception e){
			Logger.error(e.getMessage());
		}

		return ret;
	}

	/**
	 * [HEAD][METHOD] - 플레이어 컨트롤러에 광고 플레이어 연결<br>
	 */
	private void initPlayListAdPlayer3(){
		Logger.debug(">> initPlayListAdPlayer()");
		if(this.playerController2 == null)
			return;
		this.playerController2.setAdCallback(this.adPlayer);
	}

	/**
	 * [HEAD][METHOD] - 광고 재생 이후에 플레이어 재설정<br>
	 */
	private void reloadAdPlayer3(){
		Logger.debug(">> reloadAdPlayer()");
		if (this.adPlayerLayout == null){
			Logger.debug("-- mPlayListPlayerLayout is null");
			return;
		}
		// A playing ad is stopped and the content player is switched in; otherwise, if the overlay
		// sits above the ad at index 1, it is moved below the player.
		if (this.adPlayerLayout.isPlaying()){
			this.adPlayerLayout.stop();
			changeContentPlayer3(true);
		}else if ((this.adContainer.getChildCount() > 1) && (this.adContainer.getChildAt(1).equals(this.overlayLayout))){
			Logger.debug("<<<<<< Commertial test");
			this.adContainer.removeView(this.overlayLayout);
			this.adContainer.bringChildToFront(this.playerLayout);
			this.adContainer.invalidate();
			this.adContainer.requestLayout();
			// The overlay is re-added only after the next layout pass, and the listener removes
			// itself first so it runs once.
			this.playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

				@Override
				public void onGlobalLayout(){
					// removeGlobalOnLayoutListener is used below API 16 because
					// removeOnGlobalLayoutListener was added in API 16.
					if (Build.VERSION.SDK_INT < 16){
						Logger.debug("removeGlobalOnLayoutListener");
						CNKidsPlayerActivity.this.playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}else{
						Logger.debug("removeOnGlobalLayoutListener");
						CNKidsPlayerActivity.this.playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
					// 레이아웃이 끝난 뒤 오버레이를 맨 아래에 다시 붙임
					CNKidsPlayerActivity.this.adContainer.addView(CNKidsPlayerActivity.this.overlayLayout, 0);
				}
			});
		}else {
			Logger.debug("<<<<<< Commertial test test");
		}
	}

	public static final class PlaybackState{
		public int index;
		public String label;
		public boolean[] flags;
	}

	private class RouteCallback extends MediaRouter.Callback{
		private int routeCount = 0;

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route){
			super.onRouteAdded(router, route);
			// The counter makes only the first added route show the cast button, creating it if
			// needed.
			if(++this.routeCount == 1){
				// 첫 라우트가 잡히면 캐스트 버튼 보이기
				if (mediaRouteButton == null){
					addMediaRouteButton();
				}
				setToolbarVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route){
			super.onRouteRemoved(router, route);
			// The button is hidden only when the last known route is gone.
			if(--this.routeCount == 0){
				// 라우트가 모두 사라지면 캐스트 버튼 숨기기
				setToolbarVisibility(View.GONE);
			}
		}
	}

}
