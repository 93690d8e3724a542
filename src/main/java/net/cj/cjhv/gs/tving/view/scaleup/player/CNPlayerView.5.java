package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.MediaInfo;
import com.ralromex.player.PlayerViewCallback;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.control.ControlManager;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.TrackInfo;
import com.ralromex.player.toolbar.PlayerToolbarController;
import com.ralromex.player.util.DisplayUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.core.util.CommonUtil;
import net.cj.cjhv.gs.tving.core.util.DialogUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.StringUtil;
import net.cj.cjhv.gs.tving.service.AdRequester;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.ui.player.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.base.DialogHelper;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.common.TicketUtil;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.player.MusicPlayerControlToolbar;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.extra.ExtraPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.extra.ExtraView;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MyTicketListVo;

public class CNPlayerView extends CNCastableView implements PlayerViewCallback,
                                                            TvingPlayerLayout.PlayerEventListener,
                                                            DialogHelper.ResultListener,
                                                            CNNetworkStateChangeReceiver.NetworkListener,
                                                            PlayerToolbarController.ToolbarListener,
                                                            CastV3Manager.CastListener,
                                                            PlayerDialog.Listener,
                                                            TvingPlayerLayout.LayoutListener,
                                                            ScaleUpItem,
                                                            PlayerStateManager.StateListener,
                                                            ControlManager.Listener,
                                                            ExtraPanel.Listener,
                                                            ExtraView.Listener {

	private boolean intentPending;

	protected TvingPlayerLayout playerLayout;

	protected PlaybackHolder streamingManager;
	
	private String contentCode; 
	int contentType = -1;

	private CNDialog contentDialog;

	private PlayerDialog contentDialog2;

	private View overlayView;
	
	private boolean useContentRequest = false;
	
	PlaybackHolder adPlayerManager;
	
	FrameLayout playerFrame;
	
	RelativeLayout adPlayerContainer;
	
	RelativeLayout playerContainer;
	
	private LinearLayout infoLayout;
	
	private View coverView;
	
	TvingPlayerLayout miniPlayerLayout;
	
	private CNBaseContentInfo contentInfo;
	
	private AdRequester adRequest;

	private Timer adTimer2 = null;
	
	private boolean allowPlay = true;
	
	// 성인 제한
	private boolean adultRestricted = false;
	
	// cast
    private CastV3Manager castManager = null;	
    
	private String lastMessage = ""; 

	private CompletionListener completionListener = null;

	private PlayerStateListener playerStateListener = null;

	private PlaybackListener playerListener = null;

	private String audioLanguage;
	
	private MusicPlayerControlToolbar musicToolbar = null;
	
	private CNNetworkStateChangeReceiver networkReceiver;
	
	private CNChannelInfo channelInfo;
	
	// 이전 로그인 상태
	private boolean wasLoggedIn = false;
	
	private Animation fadeAnimation;

	/**
	 * Keeps the media route button in step with a counter: each call to d adds one and each call
	 * to g removes one. The button is shown when the count goes from 0 to 1 and hidden when it
	 * returns to 0, so unbalanced calls leave it stuck.
	 */
	private class MediaRouterCallback extends MediaRouter.Callback {
		private int routeCount = 0;

		@Override
		public void d(MediaRouter router, MediaRouter.RouteInfo route) {
			super.d(router, route);
			// 첫 라우트가 잡히면 미디어 라우트 버튼을 보여준다.
			if (++routeCount == 1) {
				CNPlayerView view = CNPlayerView.this;
				if (view.mediaRouteButton == null) {
					view.initMediaRouteButton();
				}
				CNPlayerView.this.setMediaRouteButtonVisibility(0);
			}
		}

		@Override
		public void g(MediaRouter router, MediaRouter.RouteInfo route) {
			super.g(router, route);
			// GONE (8) only at exactly zero, so the button stays while any count remains.
			if (--routeCount == 0) {
				CNPlayerView.this.setMediaRouteButtonVisibility(8);
			}
		}
	}
	
	public interface CompletionListener {
		public void onPlayerFinished();
	}

	public interface CastModeListener {
		public void onProgress(int currentTime);
	}
	
	public interface PlayerStateListener {
		public void onCloseRequested();

		public void onCastStateChanged(boolean isCasting);

		public void onAudioModeChanged(boolean onAudioMode);
	}	

	public static final class ContentRequest {
		public int code;
		public String url;
		public String label;
		public boolean[] flags;
	}

	/**
	 * 등급 코드로 성인 컨텐츠 여부를 판단하고 성인 제한 처리를 한다.
	 */
	private boolean checkAdultContent(CNBaseContentInfo info) {
		String gradeCode = info.getGradeCode();
		if (StringUtil.isEmpty(gradeCode)) {
			try {
				// Falls back to the channel's program grade. When info is not a channel, or has no
				// program info, the exception is swallowed and gradeCode stays empty.
				gradeCode = ((CNChannelInfo) info).getProgramInfo().getGradeCode();
			} catch (Exception e) {}
		}
		boolean isAdult = true;
		Logger.info(">> gradeCode : " + gradeCode);
		boolean isTag19;
		// Adult by grade alone when the code ends in "0500" or is exactly "CMMG0400". Each branch
		// below falls back to this value unless its own type-specific test keeps isAdult true.
		if (gradeCode != null && (gradeCode.endsWith("0500") || gradeCode.equals("CMMG0400"))) {
			isTag19 = true;
		} else {
			isTag19 = false;
		}
		Logger.info(">> isTag19 : " + isTag19);
		if (info instanceof CNChannelInfo) {
			CNChannelInfo channel = (CNChannelInfo) info;
			String curEpisodeGradeCode;
			if (channel.getCurEpisodeGradeCode() != null) {
				curEpisodeGradeCode = channel.getCurEpisodeGradeCode();
			} else {
				curEpisodeGradeCode = "";
			}
			// A channel stays adult only if "0500" appears after index 0 of the current episode
			// grade.
			if (curEpisodeGradeCode == null || curEpisodeGradeCode.indexOf("0500") <= 0) {
				isAdult = isTag19;
			}
		} else if (info instanceof CNSMRClipInfo) {
			CNSMRClipInfo smrClip = (CNSMRClipInfo) info;
			if (smrClip == null || smrClip.getTargetAge() < 19) {
				isAdult = isTag19;
			}
		} else if (info instanceof CNPickClipInfo) {
			CNPickClipData clipInfo = ((CNPickClipInfo) info).getClip_info();
			if (clipInfo == null || clipInfo.getTargetage() < 19) {
				isAdult = isTag19;
			}
		} else {
			CNBaseContentInfo clip;
			if (!(info instanceof CNClipInfo) || (clip = (CNClipInfo) info) == null
					|| !"CPTG0500".equalsIgnoreCase(clip.getGradeCode())) {
				isAdult = isTag19;
			}
		}
		// Stored before checkAdultPlayback runs, so the restriction flag is set even when playback
		// is then refused.
		adultRestricted = isAdult;
		return checkAdultPlayback(isAdult);
	}

	/**
	 * 현재 광고의 Start API 를 보내고 광고 로그 타이머를 시작한다.
	 */
	private void startAdTracking() {
		PlaybackHolder manager = this.streamingManager;
		if (manager == null) {
			return;
		}
		CNStreamingInfo info = manager.getPlayingStreamingInfo();
		if (info == null) {
			return;
		}
		CNMezzoADInfoDetail currentAd = info.getCurrentAd();
		if (currentAd == null) {
			return;
		}
		if (playerLayout.getPlayerData() == null) {
			return;
		}
		try {
			String startAPI = currentAd.getStartAPI();
			if (startAPI != null && !TextUtils.isEmpty(startAPI)) {
				Logger.debug("<<<<< MezzoVTRLog Start Api Send");
				this.streamingManager.sendAdApi(startAPI);
			}
			// Cancels any earlier log timer so that only one runs for the current ad.
			Timer timer = adTimer2;
			if (timer != null) {
				timer.purge();
				adTimer2.cancel();
				adTimer2 = null;
			}
			adTimer2 = new Timer();
			MezzoVtrLogTimer logTimer = new MezzoVtrLogTimer(currentAd, playerLayout, this.streamingManager);
			// Starts at once and repeats every 250 ms, four times a second, on the timer's own
			// thread until it is cancelled.
			adTimer2.scheduleAtFixedRate(logTimer, 0L, 250L);
		} catch (Exception e) {
			// Failures while sending or scheduling are logged only; the ad simply goes untracked.
			Logger.error(e.getMessage());
		}
	}

	private void showMembershipPurchaseDialog(ArrayList<MyTicketListVo> list) {
		// Playback is disallowed before the dialog opens, whatever the user picks.
		allowPlay = false;
		if (TicketUtil.isRevTicketList(list)) {
			showTicketDialog(getContext(), getContext().getString(R.string.suggest_1080p_purchase_naverplusRev),
					"\ucde8\uc18c", "\ud655\uc778", list);
		} else {
			showTicketDialog(getContext(), getContext().getString(R.string.suggest_1080p_purchase_naverplus),
					"\ucde8\uc18c", "\ud655\uc778", list);
		}
	}

	private boolean isPlayable() {
		// Playback is blocked while an intent is pending or a dialog is showing.
		return !intentPending && !isDialogShowing();
	}

	private void stopTimeShift(boolean showToast) {
		playerLayout.exitTimeMachineMode();
		if (showToast) {
			Toast toast = Toast.makeText(getContext(),
					"\ud0c0\uc784\uba38\uc2e0 \ubaa8\ub4dc\ub97c \uc885\ub8cc\ud569\ub2c8\ub2e4.", 0);
			if (getOrientation() != 1) {
				// Bottom-centred toast, raised 60 dp unless getOrientation() returns 1.
				toast.setGravity(81, 0, (int) DisplayUtil.dpToPx(getContext(), 60.0F));
			} else {
				toast.setGravity(81, 0, (int) DisplayUtil.dpToPx(getContext(), 0.0F));
			}
			toast.show();
		}
		PlayerStateListener listener = playerStateListener;
		if (listener != null) {
			// Leaving time shift always reports a non-casting state to the listener.
			listener.onCastStateChanged(false);
		}
		sendPlayerLog(true, "timeshift/end");
	}

	private boolean isSmrPickClip() {
		CNBaseContentInfo info = contentInfo;
		if (info == null) {
			return false;
		}
		if (info instanceof CNPickClipInfo) {
			String clipType = ((CNPickClipInfo) info).getClip_type();
			// True only for a pick clip whose clip type is exactly "SMR".
			if (!TextUtils.isEmpty(clipType) && "SMR".equals(clipType)) {
				return true;
			}
		}
		return false;
	}

	private void requestCastStream(MediaInfo mediaInfo, String code) {
		if (mediaInfo == null) {
			Logger.debug("-- mediaInfo is null");
			CastV3Manager manager = castManager;
			if (manager != null) {
				// Without media info the cast still loads, from position 0.
				manager.loadMedia(0);
			}
			return;
		}
		String castedContent = null;
		try {
			castedContent = mediaInfo.I0().getJSONObject("WATCH_LOG").getString("mediaCode");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.error(e.getMessage());
		}
		// Only refreshes the cover when the cast device already holds this code or reports an
		// empty code. If the lookup failed, castedContent is null and the stream is loaded again.
		if (castedContent != null && (TextUtils.isEmpty(castedContent) || code.equals(castedContent))) {
			updateCoverImage();
		} else {
			Logger.debug("<<<<<< request new cast : " + castedContent);
			CNStreamingInfo streamingInfo = streamingManager.getStreamingInfo();
			if (streamingInfo == null) {
				Logger.debug("<<<<<< streamingInfo is NULL even after onUpdateCurrentInfoCompleted called.");
			} else {
				if (streamingInfo.getStreamingUrl() == null || TextUtils.isEmpty(streamingInfo.getStreamingUrl())) {
					// Without a streaming URL, the cast is not started and the server message is
					// shown instead.
					showErrorDialog(streamingInfo.getResultMessage());
					return;
				}
				Logger.debug("<<<<<< streamingInfo is valid");
			}
			castViewCallback.stop();
			if (castManager != null) {
				// Seconds to milliseconds; a seek of 90 s loads at 90000. With no streaming info,
				// the cast starts from 0.
				int position = streamingInfo != null ? streamingInfo.getSeekSeconds() * 1000 : 0;
				castManager.loadMedia(position);
			}
		}
	}

	private void showPurchaseDialog(ArrayList<MyTicketListVo> list) {
		allowPlay = false;
		if (AppConfig.useLegacyPurchase) {
			showTicketDialog(getContext(), getContext().getString(R.string.suggest_1080p_purchase_legacy),
					"\ucde8\uc18c", "\uc774\uc6a9\uad8c \ubcf4\uae30", list);
		} else {
			showTicketDialog(getContext(), getContext().getString(R.string.suggest_1080p_purchase),
					"\ucde8\uc18c", "\ud655\uc778", list);
		}
	}

	private void resetPlayerLayout(TvingPlayerLayout layout) {
		// Null layouts are ignored.
		if (layout != null) {
			layout.setControllerVisible(false);
			layout.setMezzoMode(false);
			layout.setLoadingProgressVisibility(8);
			layout.setCoverScaleType(ImageView.ScaleType.CENTER_CROP);
			if (hasMusicToolbar()) {
				layout.setAudioTextVisibility(8);
			}
		}
	}

	/**
	 * 컨텐츠 종류와 로그인 상태 변화를 보고 다시 요청해야 하는지 판단한다.
	 */
	private boolean shouldReloadContent() {
		boolean loggedIn = LoginManager.isLoggedIn();
		int type = contentType;
		// Types 0, 1, 7 and 8 skip the reload only when the user was logged out on the last call
		// and is logged in now. Every other type always reloads. Example: type 7 with wasLoggedIn
		// false and now logged in gives false; the next call gives true.
		boolean reload = type != 0 && type != 7 && type != 8 && type != 1 || wasLoggedIn || !loggedIn;
		// Updated on every call, so calling this twice in a row can return different results.
		wasLoggedIn = loggedIn;
		return reload;
	}
	
	/**
	 * <pre>
	 * 1. 개요 : 광고 플레이어 다시 불러 오기.
	 * </pre>
	 */
	private void reloadAdPlayer() {
		Logger.debug(">> reloadAdPlayer()");
		
		if(miniPlayerLayout == null) {
			Logger.debug("-- mPlayListPlayerLayout is null");
			return;
		}
		
		if(miniPlayerLayout.isAdPlaying()) {
			miniPlayerLayout.finishAd();
			changeContentPlayer(true);
		} else {			
			// Takes the ad container out of slot 1 and brings the content player to the front. It
			// is added back at index 0, behind the player, only after the next layout pass.
			if(playerFrame.getChildCount() > 1 && playerFrame.getChildAt(1).equals(adPlayerContainer)) {
				Logger.debug("<<<<<< Commertial test");
				playerFrame.removeView(adPlayerContainer);
				playerFrame.bringChildToFront(playerLayout);
				playerFrame.invalidate();
				playerFrame.requestLayout();
				
				playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							Logger.debug("removeGlobalOnLayoutListener");
							// Removed on the first callback so the container is added back just
							// once. APIs below 16 only offer the older method name.
							playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						} else {
							Logger.debug("removeOnGlobalLayoutListener");
							playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
						
						playerFrame.addView(adPlayerContainer, 0);
					}
				}) ;
			} else {
				Logger.debug("<<<<<< Commertial test test");
			}
		}
	}	

	private void showTicketDialog(Context context, String message, String cancelText, String okText,
			ArrayList<MyTicketListVo> list) {
		// Each call replaces the previous dialog reference; the old dialog is not dismissed here.
		contentDialog = null;
		contentDialog = new CNDialog(context, R.style.CNDialog);
		View view = View.inflate(super.getContext(), R.layout.layout_dlg_ok_cancel, null);
		contentDialog.setContentView(view);
		contentDialog.setTwoButtonMode(true);
		contentDialog.setMessage(message);
		contentDialog.setCancelText(cancelText);
		contentDialog.setOkText(okText);
		contentDialog.setTicketList(list);
		contentDialog.setOnDialogResultListener(new CNDialog.Listener() {
			@Override
			public void onConfirm(ArrayList<MyTicketListVo> list) {
				String code = CNPlayerView.this.contentCode;
				// For type 3 the purchase screen is opened with an empty code.
				if (CNPlayerView.this.contentType == 3) {
					code = "";
				}
				if (list != null && list.size() > 0) {
					if (CNPlayerView.this.isTicketUsable(list)) {
						CNPlayerView.this.applyTicket();
					} else if (TicketUtil.hasPurchasableTicket(list)) {
						DialogUtil.open(CNPlayerView.this.getContext(), 1019, code);
						CNPlayerView.this.sendPlayerLog(true, "/purchase");
					} else {
						DialogUtil.open(CNPlayerView.this.getContext(), 1019, code);
						CNPlayerView.this.sendPlayerLog(true, "/purchase");
					}
				} else {
					DialogUtil.open(CNPlayerView.this.getContext(), 1019, code);
					CNPlayerView.this.sendPlayerLog(true, "/purchase");
				}
			}

			@Override
			public void onCancel() {
				// 저장된 화질로 화질 버튼 선택을 되돌린다.
				String quality;
				if (CNPlayerView.this.contentInfo instanceof CNChannelInfo) {
					quality = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
				} else {
					quality = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
				}
				PlayerToolbarController toolbarController = CNPlayerView.this.playerLayout.getToolbarController();
				// Uses the first available quality when no quality has been saved.
				toolbarController.setQualityBtnSelected(TextUtils.isEmpty(quality) ? toolbarController.getFirstQualityCode()
						: quality);
			}
		});
		contentDialog.uiDrawMsgBox();
		try {
			// The dialog is built on every call but shown only for a live Activity context.
			// Otherwise it stays unshown.
			if (super.getContext() instanceof Activity) {
				Activity activity = getActivity();
				if (activity != null && !activity.isFinishing()) {
					int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
					// 전체화면 상태이면 다이얼로그 표시 중에도 시스템 UI 상태를 유지한다.
					if ((systemUiVisibility & 4) == 4) {
						Window window = contentDialog.getWindow();
						// In fullscreen the dialog is shown as not focusable (flag 8) so that
						// showing it does not bring back the system bars. Focus is restored right
						// after show().
						window.setFlags(8, 8);
						window.getDecorView().setSystemUiVisibility(systemUiVisibility);
						contentDialog.show();
						contentDialog.setCanceledOnTouchOutside(false);
						window.clearFlags(8);
					} else {
						contentDialog.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
						contentDialog.show();
						contentDialog.setCanceledOnTouchOutside(false);
					}
				}
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}

	private ContentRequest toContentRequest(Object obj) {
		boolean isRequest = obj instanceof ContentRequest;
		if (isRequest) {
			return (ContentRequest) obj;
		}
		if (isRequest) {
			ContentRequest source = (ContentRequest) obj;
			ContentRequest copy = new ContentRequest();
			copy.code = source.code;
			copy.url = source.url;
			copy.label = source.label;
			copy.flags = source.flags;
			return copy;
		}
		return null;
	}

	private boolean isDialogShowing2() {
		Dialog dialog = contentDialog2;
		return dialog != null && dialog.isShowing();
	}

	/**
	 * 컨텐츠 코드와 종류에 맞게 컨텐츠 정보를 요청하고 커버 화면을 정리한다.
	 */
	private void loadContent() {
		CommonUtil.init(getContext());
		channelInfo = null;
		// -1 means not resolved yet; an explicit contentType is kept.
		if (contentType == -1) {
			contentType = CNBaseContentInfo.getContentTypeInteger(contentInfo);
		}
		// An empty code leaves the covers as they are, but channelInfo has already been cleared.
		if (TextUtils.isEmpty(contentCode)) {
			return;
		}
		if (contentCode.startsWith("S")) {
			contentType = 3;
		}
		// Cannot follow the "S" rule above, since a code cannot start with both letters. It only
		// applies when the type was already 3.
		if (contentType == 3 && contentCode.startsWith("E")) {
			contentType = CNBaseContentInfo.getContentTypeByCode(contentCode);
		}
		int type = contentType;
		// Clip info is requested only for type 5 or 1 with a "P" code. Everything else goes
		// through requestContentInfo.
		if (type != 5 && type != 1 || !contentCode.startsWith("P")) {
			if (!useContentRequest) {
				if (contentCode.startsWith("P")) {
					requestContentInfo(1108, contentType, contentCode);
				} else {
					requestContentInfo(1000, contentType, contentCode);
				}
			} else {
				requestContentInfo(1000, contentType, contentCode);
			}
		} else {
			requestClipInfo(contentCode);
		}
		TvingPlayerLayout layout = playerLayout;
		if (layout != null && layout.isDefaultCoverVisible()) {
			playerLayout.setDefaultCoverVisibility(8);
		}
		LinearLayout info = infoLayout;
		if (info != null) {
			info.setVisibility(8);
		}
		View cover = coverView;
		if (cover != null && cover.getVisibility() == 0) {
			// Posted, so the cover is hidden after the current message is handled.
			post(new Runnable() {
				@Override
				public void run() {
					CNPlayerView.this.coverView.setVisibility(8);
				}
			});
		}
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).onPlayerContentRequested();
		}
	}

	private void showPurchaseConfirmDialog(String message) {
		allowPlay = false;
		showAlertDialog(getContext(), 55, 1, message, "\ucde8\uc18c", "\uad6c\ub9e4");
	}

	private void notifyPlayerFinished() {
		CompletionListener listener = completionListener;
		if (listener != null) {
			listener.onPlayerFinished();
		}
	}

	private void removePlayListAdPlayer() {
		Logger.debug(">> removePlayListAdPlayer()");
		if (playerFrame == null) {
			Logger.debug("-- m_playerStack is null");
			return;
		}
		try {
			// Each part is released and nulled on its own, so repeated calls do nothing more.
			TvingPlayerLayout adLayout = miniPlayerLayout;
			if (adLayout != null) {
				adLayout.release();
				miniPlayerLayout = null;
			}
			RelativeLayout container = adPlayerContainer;
			if (container != null) {
				playerFrame.removeView(container);
				adPlayerContainer = null;
			}
			PlaybackHolder manager = adPlayerManager;
			if (manager != null) {
				manager.release();
				adPlayerManager = null;
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}

	private void showDeviceRegisterDialog() {
		allowPlay = false;
		showAlertDialog(getContext(), 60, 1, getContext().getString(R.string.suggest_device_register), "취소", "기기등록");
	}

	private void changeAudioMode(boolean audioMode) {
		Logger.debug(">> changeAudioMode() " + audioMode);
		if (audioMode) {
			TvingPlayerLayout layout = playerLayout;
			if (layout != null) {
				PlayerData playerData = layout.getPlayerData();
				if (playerData != null) {
					ArrayList<TrackInfo> list = playerData.getTrackList();
					if (list != null && list.size() > 0) {
						// 선택된 항목의 코드를 보관한다.
						Iterator<TrackInfo> iterator = list.iterator();
						while (iterator.hasNext()) {
							TrackInfo track = iterator.next();
							if (track.isSelected()) {
								audioLanguage = track.getCode();
								break;
							}
						}
					}
					playerData.setTrackList(null);
				}
				playerLayout.enterAudioMode();
				MusicPlayerControlToolbar toolbar = musicToolbar;
				if (toolbar != null) {
					toolbar.setAudioMode(true);
				}
				// Requires streamingManager to be set whenever playerLayout is present.
				streamingManager.requestAudioMode(true, audioLanguage);
			}
		} else {
			TvingPlayerLayout layout = playerLayout;
			if (layout != null) {
				layout.exitAudioMode();
				MusicPlayerControlToolbar toolbar = musicToolbar;
				if (toolbar != null) {
					toolbar.setAudioMode(false);
				}
			}
			// Leaving audio mode asks for the content again rather than restoring the cleared
			// track list.
			requestContentInfo(1100, contentType, contentCode);
		}
	}

	private void sendCloseIntent() {
		Intent intent = new Intent(getAction4Revert());
		intent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", true);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CLOSE_PLAYER", true);
		TvingPlayerLayout layout = playerLayout;
		if (layout != null) {
			PlayerData playerData = layout.getPlayerData();
			if (playerData != null) {
				// Marked EXITING before the intent is sent, so the player is already leaving when
				// the close arrives.
				playerData.setStatus(PlayerData.Status.EXITING);
			}
		}
		// FLAG_ONE_SHOT (1073741824): the pending intent can be sent only once. A cancelled send
		// is only printed.
		PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, 1073741824);
		try {
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}
}
