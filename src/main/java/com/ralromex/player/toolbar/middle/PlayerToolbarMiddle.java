/*
 * Builds the player's middle toolbar: a play/pause toggle, rewind and fast-forward buttons that
 * act on release, and vertical bars for window brightness and media volume. The constructor
 * inflates the layout, looks up the views, loads the current brightness and STREAM_MUSIC volume
 * into the bars, and registers a content observer that pushes outside volume changes back onto the
 * volume bar. onViewModeChanged hides the play controls, then shows them again by content type,
 * and also sets panel visibility and guideline positions by UI type. Clicks and touches go to
 * playerController and toolbarController from the base class, and events go out through eventBus.
 * release unregisters the observer and clears audioManager.
 */
package com.ralromex.player.toolbar.middle;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.EventContent;

import eventsender.PlayerEventSender;

import com.ralromex.logger.TvingLog;
import com.ralromex.player.view.PlayerPressedOpacityImageView;
import com.ralromex.player.view.PlayerVerticalSeekBar;
import com.ralromex.player.toolbar.PlayerToolbar;

import com.ralromex.player.TvingPlayerLayout;

import util.DpUtils;

import com.ralromex.player_library.R;

import com.ralromex.player.data.PlayerData;

import volume.VolumeObserver;

import playerevents.PlayerEvents;

/**
 * 플레이어 중앙 툴바.<br>
 * 재생/일시정지, 되감기/앞으로 감기 버튼과<br>
 * 밝기 조절 바, 볼륨 조절 바를 포함하고있다.<br>
 */
public class PlayerToolbarMiddle extends PlayerToolbar {

	/*
	 * Views
	 */
	private ViewGroup topContainer;

	private ImageView playButton;

	private ImageView fastForwardButton;

	private ImageView rewindButton;

	private Guideline topGuideline;

	private Guideline bottomGuideline;

	private ViewGroup brightnessPanel;

	private ViewGroup volumePanel;

	private PlayerVerticalSeekBar brightnessBar;

	private PlayerVerticalSeekBar volumeBar;

	private ImageView volumeIcon;

	/**
	 * 미디어 음량 조절에 사용하는 AudioManager.<br>
	 */
	private AudioManager audioManager;

	/**
	 * 최대 사용자 음량
	 */
	private int maxVolume;

	/**
	 * 최대 사용자 밝기
	 */
	private final int maxBrightness = 255;

	/**
	 * 사용자 볼륨 조절을 위해 설정된 볼륨 리스너
	 */
	private VolumeObserver contentObserver;

	/**
	 * Delegates with null attributes, so both constructors inflate the same way.
	 */
	public PlayerToolbarMiddle(Context context) {
		this(context, null);
	}

	/**
	 * Views are inflated in the constructor, so every view field is set once construction returns,
	 * unless inflation failed.
	 */
	public PlayerToolbarMiddle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/*
		UI
	 */

	protected void initViews() {
		try {
			// If inflation throws, the method returns here and every view field stays null, which
			// is why most public methods null-check their views first.
			inflate(getContext(), R.layout.playerToolbarMiddle, this);
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
			return;
		}

		setClickListener2Clickables(this);

		topContainer = findViewById(R.id.topContainer);
		playButton = findViewById(R.id.playButton);
		fastForwardButton = findViewById(R.id.fastForwardButton);
		rewindButton = findViewById(R.id.rewindButton);
		topGuideline = findViewById(R.id.topGuideline);
		bottomGuideline = findViewById(R.id.bottomGuideline);

		// A selected play button means "not playing": setPlayButtonState stores !isPlaying and
		// getPlayButtonState returns !isSelected. The button therefore starts in the not-playing
		// state.
		playButton.setSelected(true);
		// Seek buttons work through touchListener rather than clicks, so releasing a held button
		// is what stops the seek.
		fastForwardButton.setOnTouchListener(touchListener);
		rewindButton.setOnTouchListener(touchListener);

		/*
			볼륨과 밝기 조절 바
		 */
		brightnessPanel = findViewById(R.id.brightnessPanel);
		volumePanel = findViewById(R.id.volumePanel);

		brightnessBar = findViewById(R.id.brightnessBar);
		volumeBar = findViewById(R.id.volumeBar);
		volumeIcon = findViewById(R.id.volumeIcon);

		audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
		// maxVolume is cached here as the number of STREAM_MUSIC steps; onVolumeChanged replaces
		// it when the observer reports a new maximum.
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// 밝기, 볼륨바 이벤트 설정
		initSeekBars();

		// 밝기 바 초기화
		brightnessBar.setMax(maxBrightness);
		// Brightness can only be read from an Activity window; for any other context the bar keeps
		// its default progress.
		if (getContext() instanceof Activity) {
			float currentBrightnessValue = ((Activity) super.getContext()).getWindow().getAttributes().screenBrightness;

			// 설정값이 있을 경우 화면값을 설정값으로 설정.
			int brightness = 0;
			// A negative screenBrightness means the window follows the system setting, so the
			// 0..255 system value is read instead. A window value of 0.5 becomes 0.5 * 255 + 0.5 =
			// 128.0, which rounds to 128.
			if (currentBrightnessValue >= 0.0f) {
				float tempBright = (currentBrightnessValue * maxBrightness) + 0.5f;
				brightness = (int) tempBright;
			} else {
				try {
					// If the setting is missing, the error is logged and brightness stays 0.
					brightness = Settings.System.getInt(super.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
				} catch (Settings.SettingNotFoundException e) {
					TvingLog.e(e.getMessage());
				}
			}

			brightnessBar.setProgress(brightness);
			// The full drawable marks a bar at its maximum; the same check is repeated in the
			// change and stop-tracking callbacks.
			if (maxBrightness == brightnessBar.getProgress()) {
				brightnessBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressFull));
			} else {
				brightnessBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressDefault));
			}

		}

		// The bar is scaled to stream steps: with a max of 15 and a current volume of 7, the bar
		// shows 7/15.
		volumeBar.setMax(maxVolume);
		volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	public boolean onSpecialKey(boolean down, int keyCode) {
		return false;
	}

	/**
	 * 뷰의 투명도를 설정하고, 완전히 보일 때만 터치 리스너를 연결함.
	 *
	 * @param tar <br/>
	 * @param val <br/>
	 */
	private void applyAlpha(View tar, float val) {
		tar.setAlpha(val);
		// A button gets its touch listener only when fully opaque, so a seek button hidden at
		// alpha 0 ignores press and release.
		tar.setOnTouchListener(val == 1.0F ? touchListener : null);
	}

	/**
	 * 화면 폭에 따른 Seek 버튼 투명도 설정. <br>
	 */
	public void updateControlAlpha() {

		// Nothing to do before inflation, or while the seek buttons are hidden by visibility.
		if (rewindButton == null || fastForwardButton == null) {
			return;
		}

		if (rewindButton.getVisibility() == View.GONE) {
			return;
		}

		// On tablets, a width of 800 px or less hides the seek buttons by alpha: widthPixels 800
		// gives 0.0 and 1280 gives 1.0. On phones they are always opaque and touchable.
		if (getResources().getBoolean(R.bool.is_tablet)) {
			DisplayMetrics metrics = new DisplayMetrics();
			DpUtils.getMetrics(super.getContext(), metrics);
			// 폭 800픽셀 이하 일때 투명화 모드 사용.
			float alphaValue = metrics.widthPixels > 800 ? 1.0F : 0.0F;

			applyAlpha(rewindButton, alphaValue);
			applyAlpha(fastForwardButton, alphaValue);
		} else {
			applyAlpha(rewindButton, 1.0F);
			applyAlpha(fastForwardButton, 1.0F);
		}
	}


	/**
	 * 되감기 버튼 초기화.
	 * @param enabled
	 */
	public void setRewindEnabled(boolean enabled) {
		if (rewindButton != null) {
			rewindButton.setImageResource(R.drawable.rewind);
			// When disabled, the button is drawn at half opacity but stays enabled and keeps its
			// touch listener. The cast below is guarded, so only a PlayerPressedOpacityImageView
			// gets the flag.
			rewindButton.setAlpha(enabled ? 1.0F : 0.5F);
			if (rewindButton instanceof PlayerPressedOpacityImageView) {
				((PlayerPressedOpacityImageView) rewindButton).setPressedOpacityEnable(enabled);
			}
		}
	}

	/**
	 * 앞으로 감기 버튼 초기화.
	 * @param enabled
	 */
	public void setFastForwardEnabled(boolean enabled) {
		if (fastForwardButton != null) {
			fastForwardButton.setImageResource(R.drawable.fastForward);
			// Mirrors setRewindEnabled for the fast-forward button.
			fastForwardButton.setAlpha(enabled ? 1.0F : 0.5F);
			if (fastForwardButton instanceof PlayerPressedOpacityImageView) {
				((PlayerPressedOpacityImageView) fastForwardButton).setPressedOpacityEnable(enabled);
			}
		}
	}

	/*
		밝기와 볼륨 조절 바
	 */

	/**
	 * 밝기 조절바와 볼륨 조절바 이벤트 설정.<br>
	 * 밝기는 Activity 창 안에서만 조절하며,<br>
	 * 볼륨은 미디어 볼륨(AudioManager.STREAM_MUSIC)을 조절한다.<br>
	 */
	private void initSeekBars() {

		brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress is clamped to 0..maxBrightness before it drives the drawable and the
				// window value.
				if (progress < 0) {
					progress = 0;
				}
				if (progress > maxBrightness) {
					progress = maxBrightness;
				}

				// 작동하고 있는 프로그레스의 색깔을 바꾸도록 설정한다.
				if (maxBrightness == progress) {
					brightnessBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressFull));
				} else {
					brightnessBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressDefault));
				}

				// Only user drags change brightness, and only for this Activity's window; progress
				// set from code, such as during initViews, just repaints. A progress of 204 gives
				// 204 / 255 = 0.8.
				if (true == fromUser && getContext() instanceof Activity) {
					WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
					float curBrightnessValue = progress / (float) maxBrightness;
					lp.screenBrightness = curBrightnessValue;
					((Activity) getContext()).getWindow().setAttributes(lp);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Keeps the toolbar on screen while the bar is being dragged.
				toolbarController.cancelHideToolBarDelayed();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// On release, the stop event is sent and auto-hide is re-armed.
				eventBus.send(PlayerEvents.BrightnessSeek.STOP_TRACKING);

				toolbarController.hideToolBarDelayed();

				// 작동하고 있는 프로그레스의 색깔을 바꾸도록 설정한다.
				if (maxBrightness == seekBar.getProgress()) {
					brightnessBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressFull));
				} else {
					brightnessBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressDefault));
				}
			}
		});

		// A cancelled touch hides the toolbar at once instead of re-arming the delay.
		brightnessBar.setOnPlayerVerticalSeekBarTouchCancelledListener(() -> {
			onBrightnessTouchCancelled();
		});

		volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress is clamped to 0..maxVolume before it selects the icon and drawable.
				if (progress < 0) {
					progress = 0;
				}
				if (progress > maxVolume) {
					progress = maxVolume;
				}

				if (0 == progress) {
					volumeIcon.setImageResource(R.drawable.volumeMute);
				} else {
					volumeIcon.setImageResource(R.drawable.volumeOn);
				}

				if (maxVolume == progress) {
					volumeBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressFull));
				} else {
					volumeBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressDefault));
				}

				// Only user drags write the stream volume. Flags 0 means the system volume UI is
				// not shown. Auto-hide is cancelled on every step.
				if (true == fromUser) {

					toolbarController.cancelHideToolBarDelayed();

					// audioManager is looked up again because release sets it to null.
					if (audioManager == null) {
						audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
					}
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				toolbarController.cancelHideToolBarDelayed();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				eventBus.send(PlayerEvents.VolumeSeek.STOP_TRACKING);

				toolbarController.hideToolBarDelayed();

				// 작동하고 있는 프로그레스의 색깔을 바꾸도록 설정한다.
				if (maxVolume == seekBar.getProgress()) {
					volumeBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressFull));
				} else {
					volumeBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressDefault));
				}

				if (seekBar.getProgress() == 0) {
					volumeIcon.setImageResource(R.drawable.volumeMute);
				} else {
					volumeIcon.setImageResource(R.drawable.volumeOn);
				}
			}
		});

		volumeBar.setOnPlayerVerticalSeekBarTouchCancelledListener(() -> {
			onVolumeTouchCancelled();
		});

		// The observer is registered after both bar listeners are set, for STREAM_MUSIC.
		registerVolumeObserver(AudioManager.STREAM_MUSIC, (volume, newMaxVolume) -> {
			onVolumeChanged(volume, newMaxVolume);
		});
	}

	/* 음량바 처리 */
	private void onVolumeChanged(int volume, int newMaxVolume) {
		if (volumeBar != null) {
			// maxVolume changes at once, but the bar update is posted to the view's queue. setMax
			// runs before setProgress so a new volume is not clamped to the old max: with an old
			// max of 15, a new max of 30 and a volume of 20, reversing the order would leave
			// progress at 15.
			maxVolume = newMaxVolume;
			volumeBar.post(() -> {
				volumeBar.setMax(newMaxVolume);
				volumeBar.setProgress(volume);
			});
		}
	}


	/* 음량 옵저버 등록 */
	public void registerVolumeObserver(int streamType, VolumeObserver.Listener listener) {
		// Any previous observer is removed first, so at most one is registered by this view.
		unregisterVolumeObserver();
		// 핸들러 인스턴스를 생성하여 컨텐츠 옵저버 클래스를 등록한다.
		Handler handler = new Handler(Looper.getMainLooper());
		// The main-looper handler makes the observer's change callbacks run on the main thread.
		contentObserver = new VolumeObserver(handler, audioManager, streamType, listener);

		// notifyForDescendants is true, so a change to any entry under Settings.System notifies
		// the observer.
		getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, contentObserver);
	}

	/* 음량 옵저버 해제 */
	public void unregisterVolumeObserver() {
		// contentObserver is cleared, so repeated calls do nothing.
		if (contentObserver != null) {
			getContext().getContentResolver().unregisterContentObserver(contentObserver);
			contentObserver = null;
		}
	}

	/* 음량 옵저버 해제 및 AudioManager 정리 */
	public void release() {
		unregisterVolumeObserver();
		// The volume bar listener fetches a new AudioManager if the user drags after this.
		audioManager = null;
	}

	public void setTopPadding(int w, int h) {
		if (topContainer != null) {
			// w pads left and right, h pads the top, and the bottom padding is 0.
			topContainer.setPadding(w, h, w, 0);
		}
	}

	/**
	 * 시청중인 모드 설정에 따른 Layout Design 변경 처리.<br>
	 *
	 * @param contentType <br>
	 * @param uiType <br>
	 */
	@Override
	public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType, PlayerData.UI_TYPE uiType) {
		TvingLog.d(">> adjustUI() " + contentType + ", " + uiType);
		// All three play controls are hidden first; updateControlsForType then shows only those
		// the content type allows, so this order matters.
		if (playButton != null) {
			playButton.setVisibility((View.GONE));
		}
		if (fastForwardButton != null) {
			fastForwardButton.setVisibility((View.GONE));
		}
		if (rewindButton != null) {
			rewindButton.setVisibility((GONE));
		}

		// The brightness and volume panels show only in FULLVIEW, and not during ads.
		if (uiType == PlayerData.UI_TYPE.FULLVIEW && contentType != PlayerData.CONTENT_TYPE.AD) {
			if (brightnessPanel != null) {
				brightnessPanel.setVisibility(VISIBLE);
			}

			if (volumePanel != null) {
				volumePanel.setVisibility(VISIBLE);
			}

		} else {
			if (brightnessPanel != null) {
				brightnessPanel.setVisibility(GONE);
			}

			if (volumePanel != null) {
				volumePanel.setVisibility(GONE);
			}
		}

		updateGuidelines(uiType);

		updateControlsForType(contentType);

		PlayerData playerData = this.playerData;
		// Preview mode hides both panels again, overriding the FULLVIEW choice above.
		if (playerData != null && playerData.isPreviewMode() == true) {
			volumePanel.setVisibility(GONE);
			brightnessPanel.setVisibility(GONE);
		}
	}

	/**
	 * 컨텐츠 타입에 따른 재생 컨트롤 노출 설정.
	 * @param contentType
	 */
	private void updateControlsForType(PlayerData.CONTENT_TYPE contentType) {
		// A null type or NONE leaves all three play controls hidden.
		if (contentType == null) {
			return;
		} else {
			switch (contentType) {
				case NONE:
					break;
				case AD:
				case PREVIEW_LIVE:
				case PREVIEW_VOD:
				case LIVE:
				case TVING_TV:
				case MID_ROLL:
					// These types never show seek buttons. The play button shows only when the
					// stream is not live, the toolbar is not locked and the type is not MID_ROLL,
					// so MID_ROLL only gets the background.
					if (playButton != null) {
						playButton.setBackgroundResource(R.drawable.playButtonBackground);
					}
					if (!playerController.isLiveStream() && !toolbarController.isLocked()
							&& contentType != PlayerData.CONTENT_TYPE.MID_ROLL) {
						if (playButton != null) {
							playButton.setVisibility(VISIBLE);
						}
					}
					break;
				// TIME_SHIFT always shows the seek buttons; the play button shows only when the
				// stream is not live.
				case TIME_SHIFT:
					if (!playerController.isLiveStream()) {
						if (playButton != null) {
							playButton.setVisibility((View.VISIBLE));
						}
					}

					fastForwardButton.setVisibility((View.VISIBLE));
					rewindButton.setVisibility((View.VISIBLE));
					break;
				// Every other type behaves like TIME_SHIFT, and any exception is logged rather
				// than thrown.
				default:
					try {
						if (!playerController.isLiveStream()) {
							if (playButton != null) {
								playButton.setVisibility((View.VISIBLE));
							}
						}

						if (fastForwardButton != null) {
							fastForwardButton.setVisibility((View.VISIBLE));
						}
						if (rewindButton != null) {
							rewindButton.setVisibility((View.VISIBLE));
						}
					} catch (Exception e) {
						TvingLog.e(e.getMessage());
					}
			}
		}

	}

	/**
	 * UI 타입에 따라 가이드라인 위치가 변경된다.
	 * @param uiType
	 */
	private void updateGuidelines(PlayerData.UI_TYPE uiType) {
		// Guide percents are fractions of the parent's height: 0.3/0.7 in FULLVIEW,
		// 0.22777778/0.7722222 otherwise. In both cases the pair sums to 1, so the middle band
		// stays centred.
		if (uiType == PlayerData.UI_TYPE.FULLVIEW) {
			if (topGuideline != null) {
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topGuideline.getLayoutParams();
				layoutParams.guidePercent = 0.3F;
				topGuideline.setLayoutParams(layoutParams);
			}

			if (bottomGuideline != null) {
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomGuideline.getLayoutParams();
				layoutParams.guidePercent = 0.7F;
				bottomGuideline.setLayoutParams(layoutParams);
			}
		} else {
			if (topGuideline != null) {
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topGuideline.getLayoutParams();
				layoutParams.guidePercent = 0.22777778F;
				topGuideline.setLayoutParams(layoutParams);
			}

			if (bottomGuideline != null) {
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomGuideline.getLayoutParams();
				layoutParams.guidePercent = 0.7722222F;
				bottomGuideline.setLayoutParams(layoutParams);
			}
		}
	}

	@Override
	public void bind(TvingPlayerLayout playerController) {
		// A TIME_SHIFT bind starts with rewind dimmed and fast-forward fully shown.
		super.bind(playerController);
		PlayerData playerData = this.playerData;
		if (playerData != null && playerData.getContentType() == PlayerData.CONTENT_TYPE.TIME_SHIFT) {
			setRewindEnabled(false);
			setFastForwardEnabled(true);
		}
	}

	/**
	 * 현재 재생 상태를 반환.
	 *
	 * @return
	 */
	public boolean getPlayButtonState() {
		TvingLog.d("getPlayButtonState()");
		// Returns true when the button is not selected, which setPlayButtonState uses to mean
		// playing.
		return !playButton.isSelected();
	}

	/**
	 * 재생버튼 상태를 설정함.
	 *
	 * @param isPlaying
	 */
	public void setPlayButtonState(boolean isPlaying) {
		TvingLog.d("setPlayButtonState()");
		if (playButton != null) {
			playButton.setSelected(!isPlaying);
		}
	}

	/**
	 * 볼륨/밝기 조절 바 터치 취소 시 툴바를 숨김.
	 */
	private void onVolumeTouchCancelled() {
		toolbarController.setToolbarVisible(false);
	}

	private void onBrightnessTouchCancelled() {
		toolbarController.setToolbarVisible(false);
	}

	/*
		이벤트 핸들러
	 */

	@Override
	public void onClick(View v) {
		TvingLog.d(">> onClick()");
		int id = v.getId();
		// DMC 모드에서 처리되지 않은 경우에만 재생 상태를 전환
		if (id == R.id.playButton && !handlePlayPauseOnDmcMode(v)) {
			// The content event is sent before the button state flips.
			sendContentEvent();

			toggleSelectedState(v);

			toolbarController.hideToolBarDelayed();
		}

		super.onClick(v);
	}

	private void toggleSelectedState(View view) {
		// The listener receives the state before the toggle: a selected, not-playing button passes
		// true and then becomes unselected.
		boolean isSelected = view.isSelected();
		view.setSelected(!isSelected);
		// 플레이어 상태알림
		toolbarController.onPlayButtonClick(isSelected);
	}

	/**
	 * DMC 모드일 때 재생/일시정지를 처리함.
	 * @param view
	 * @return 처리 여부
	 */
	private boolean handlePlayPauseOnDmcMode(View view) {
		TvingLog.d(">> handlePlayPauseOnDmcMode()");
		// When handled, the selection flips here instead, so toolbarController.onPlayButtonClick
		// and auto-hide are skipped.
		boolean isHandled = playerController.handlePlayPause();

		if (isHandled == true) {
			view.setSelected(!view.isSelected());

			/* Remote Control Pause/Play Message 처리하지 않음. */
			playerController.getOnRemoteControllerActionListener();
		}

		TvingLog.d("++ isHandled : " + isHandled);

		return isHandled;
	}

	/**
	 * Shows or hides only the two seek buttons; the play button is left as it is.
	 */
	public void setPlayControlVtrVisibility(int visibility) {
		if (fastForwardButton != null) {
			fastForwardButton.setVisibility(visibility);
		}

		if (rewindButton != null) {
			rewindButton.setVisibility(visibility);
		}
	}

	/**
	 * Enables or disables all three play controls together.
	 */
	public void setPlayControlWidgetEnabled(boolean aEnabled) {
		TvingLog.d(">> setPlayControlWidgetEnabled()");

		if (playButton != null) {
			playButton.setEnabled(aEnabled);
		}

		if (fastForwardButton != null) {
			fastForwardButton.setEnabled(aEnabled);
		}

		if (rewindButton != null) {
			rewindButton.setEnabled(aEnabled);
		}
	}

	/**
	 * Sets the same visibility on all three play controls, with no content-type check.
	 */
	public void setPlayControlWidgetVisibility(int aV) {
		if (playButton != null) {
			playButton.setVisibility(aV);
		}

		if (fastForwardButton != null) {
			fastForwardButton.setVisibility(aV);
		}

		if (rewindButton != null) {
			rewindButton.setVisibility(aV);
		}
	}

	/**
	 * 재생 버튼 노출 설정. 미드롤 재생 중에는 변경하지 않는다.
	 *
	 * @param aV <br>
	 */
	public void setPlayButtonVisibility(int aV) {
		TvingLog.d("setPlayButtonVisibility()");

		// Requires a bound playerController, and leaves the button unchanged during MID_ROLL.
		if (playButton != null && playerController != null && playerController.getPlayerData().getContentType() != PlayerData.CONTENT_TYPE.MID_ROLL) {
			playButton.setVisibility(aV);
		}
	}

	/*
		Event Senders
	 */

	private boolean onSeekButtonTouch(View v, MotionEvent event) {
		// Only ACTION_UP acts; down and move events are ignored.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				int id = v.getId();
				// On release, rewind calls stopRewind and fast-forward calls stopFastForward.
				// Each restores speed in its own way.
				if (id == R.id.rewindButton) {
					TvingLog.d("playerFFBtn ACTION_UP");
					toolbarController.hideToolBarDelayed();
					playerController.stopRewind();
					playerController.restorePlaybackSpeed();

				} else if (id == R.id.fastForwardButton) {
					TvingLog.d("playerFFBtn ACTION_UP");
					toolbarController.hideToolBarDelayed();
					playerController.stopFastForward();
					playerController.resumeNormalPlayback();

				}
				break;
			case MotionEvent.ACTION_MOVE:
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own press and click handling
		// still run.
		return false;
	}

	/**
	 * Instance initializers run right after super(...) returns, so this listener is set before
	 * initViews attaches it.
	 */
	private final OnTouchListener touchListener = (view, motionEvent) -> {
		return onSeekButtonTouch(view, motionEvent);
	};

	private void sendContentEvent() {
		if (playerController == null) {
			return;
		}

		// No event is sent without a controller or event content.
		EventContent eventContent = playerController.getEventContent();
		if (eventContent == null) {
			return;
		}

		// Primary content sends ContentEvent(true). Otherwise ContentEvent(false) is sent only if
		// isContentAllowed(true) passes, and in any other case nothing is sent.
		if (playerController.hasPrimaryContent()) {
			eventBus.send(new PlayerEvents.ContentEvent(true, eventContent));
		} else if (playerController.isContentAllowed(true)) {
			eventBus.send(new PlayerEvents.ContentEvent(false, eventContent));
		}
	}

	/**
	 * Like touchListener, this is set before the constructor body runs.
	 */
	PlayerEventSender eventBus = PlayerEventSender.INSTANCE;
}
