package net.cj.cjhv.gs.tving.view.scaleup.kids;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import unnamed.TimeFormatter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.KidsPlayerContentListView;
import net.cj.cjhv.gs.tving.view.scaleup.player.CNKidsPlayerView;
import net.cj.cjhv.gs.tving.view.scaleup.player.CNPlayerView;

import com.ralromex.player.data.PlayerData;

import unnamed.PlayerEventListener;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import util.DeviceUtils2;

/**
 * 키즈 모드 재생 Activity Screen.<br /><br />
 */
public class KidsPlayerActivity extends BaseScaleupActivity implements PlayerEventListener,
		SeekBar.OnSeekBarChangeListener, CNPlayerView.PlayerViewEventListener, CNKidsPlayerView.KidsPlayerEventListener,
		CNKidsPlayerView.KidsSeekBarEventListener, KidsPlayerContentListView.OnEventListener {

	/**
	 * 스트리밍 반복 모드 (Non-Repeat)<br /><br />
	 */
	final private static int REPEAT_MODE_OFF = 0;

	/**
	 * 스트리밍 반복 모드 (Single-Repeat)<br /><br />
	 */
	final private static int REPEAT_MODE_ONE = 1;

	/**
	 * 스트리밍 반복 모드 (All-Repeat)<br /><br />
	 */
	final private static int REPEAT_MODE_ALL = 2;

	/**
	 * 스트리밍 반복 재생 모드 상태<br /><br />
	 */
	private int repeatMode = REPEAT_MODE_OFF;

	/**
	 * 컨트롤 레이아웃 Fade-In Animation<br /><br />
	 */
	private Animation controlsFadeIn = null;

	/**
	 * 컨트롤 레이아웃 Fade-Out Animation<br /><br />
	 */
	private Animation controlsFadeOut = null;

	/**
	 * 백버튼 Fade-In Animation<br /><br />
	 */
	private Animation backButtonFadeIn = null;

	/**
	 * 백버튼 Fade-Out Animation<br /><br />
	 */
	private Animation backButtonFadeOut = null;

	/**
	 * 타이틀 Fade-In Animation<br /><br />
	 */
	private Animation titleFadeIn = null;

	/**
	 * 타이틀 Fade-Out Animation<br /><br />
	 */
	private Animation titleFadeOut = null;

	/**
	 * SeekBar 사용으로 인해 위치가 바뀔 때 해당 값이 true로 설정<br/><br/>
	 */
	private boolean seeking = false;

	/**
	 * 플레이어가 준비되면 재생할 대기 컨텐츠 코드<br /><br />
	 */
	private String pendingContentCode = null;

	/**
	 * 동영상 플레이어<br /><br />
	 */
	private CNKidsPlayerView playerView = null;

	/**
	 * 플레이어 위치 값<br /><br />
	 */
	private View playerPositionView = null;
	/**
	 * Toolbar 최상위 View<br /><br />
	 */
	private View toolbarTopView = null;

	/**
	 * Main Layout<br /><br />
	 */
	private View mainLayout = null;

	/**
	 * 타이틀<br /><br />
	 */
	private TextView titleText = null;

	/**
	 * Back Button<br /><br />
	 */
	private View backButton = null;

	/**
	 * Lock Button<br /><br />
	 */
	private View lockButton = null;

	/**
	 * 컨트롤 영역 Layout<br /><br />
	 */
	private View controlsLayout = null;

	/**
	 * Play Button<br /><br />
	 */
	private ImageView playButton = null;

	/**
	 * Prev Button<br /><br />
	 */
	private View playPrevButton = null;

	/**
	 * Next Button<br /><br />
	 */
	private View playNextButton = null;

	/**
	 * 재생 위치 조절 SeekBar 영역 Layout<br /><br />
	 */
	private View seekBarLayout = null;

	/**
	 * 재생 위치 조절 SeekBar<br /><br />
	 */
	private SeekBar seekBar = null;

	/**
	 * 재생 Time Text (Left)<br /><br />
	 */
	private TextView startTimeText = null;

	/**
	 * 재생 Time Text (Right)<br /><br />
	 */
	private TextView endTimeText = null;

	/**
	 * 스트리밍 반복 버튼<br /><br />
	 */
	private ImageView repeatButton = null;

	/**
	 * Foreground 상태에서 재생을 요청/중지<br /><br />
	 */
	private boolean playbackActive = true;

	/**
	 * 재생 리스트<br /><br />
	 */
	private KidsPlayerContentListView contentList = null;

	/**
	 * Cast Session Event Listener<br /><br />
	 */
	private SessionManagerListener<CastSession> castSessionListener = null;

	/**
	 * 재생/일시 중지 Broadcast 수신기<br /><br />
	 */
	private final BroadcastReceiver playControlReceiver = new BroadcastReceiver() {

		// Receives play and pause requests sent through PlaybackManager.sendPlayControl. playbackActive records
		// the requested state so that onStart and onResume do not restart playback after a pause
		// request.
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getBooleanExtra("play", false)) {

				if (playerView != null) {
					// 재생
					resumePlayer();
					playerView.notifyPlay();
				}

				// The flag is updated even when the player is absent, so a later start still
				// follows the last request.
				playbackActive = true;
			} else {

				if (playerView != null) {
					// 일시 중지
					pausePlayer();
					playerView.notifyPause();
				}

				playbackActive = false;
			}
		}
	};

	/*-***********************************
	 * Utility Methods
	 *************************************/
	/**
	 * 화면 잠금 해제<br /><br />
	 */
	private void unlockScreen() {

		//-- Locked 버튼 선택효과 해제
		lockButton.setSelected(false);
	}

	/**
	 * 플레이어 위치 View의 Width를 Height 기준 16:9 비율로 조정<br /><br />
	 */
	private void adjustPlayerWidth() {

		if (playerPositionView != null) {
			// Integer arithmetic truncates, so a height of 500 gives a width of 888, not 888.9.
			// The height must already be laid out, or the width becomes 0.
			playerPositionView.getLayoutParams().width = playerPositionView.getHeight() * 16 / 9;
			playerPositionView.requestLayout();
		}
	}

	/**
	 * 재생 목록 Layout 위치 조절<br /><br />
	 *
	 * @param visible The visible flag.
	 */
	private void slideContentList(boolean visible) {

		if (contentList != null) {

			// The list slides from below its own height up to 0 to show, and in reverse to hide.
			// fillAfter keeps the end position.
			if (visible == true) {
				contentList.clearAnimation();
				contentList.startAnimation(createSlideAnimation(contentList.getHeight(), 0));
			} else {
				contentList.clearAnimation();
				contentList.startAnimation(createSlideAnimation(0, contentList.getHeight()));
			}
		}
	}

	/**
	 * 컨트롤 Layout Fade-In, Fade-Out Animation<br /><br />
	 *
	 * @param fadeIn Fade-In인 경우 <Code>true</Code><br/><br/>Fade-Out인 경우 <Code>false</Code><br/><br/>
	 */
	private void fadeControls(boolean fadeIn) {

		if (controlsLayout != null) {

			if (fadeIn == true) {
				if (controlsFadeIn == null) {
					controlsFadeIn = createFadeAnimation(0, 1, new DecelerateInterpolator());
					controlsFadeIn.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

							// ### 멀티 윈도우(화면분할) 상태에서는 컨트롤의 터치 이벤트를 막는다.
							if (isInMultiWindowMode() == true) {
								setInteractive(false);
							}

							controlsLayout.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {}

						@Override
						public void onAnimationEnd(Animation animation) {

						}
					});
				}
				if (backButtonFadeIn == null) {
					backButtonFadeIn = createFadeAnimation(0, 1, new DecelerateInterpolator());
					backButtonFadeIn.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
							backButton.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) { /* Nothing */ }

						@Override
						public void onAnimationEnd(Animation animation) { /* Nothing */ }
					});
				}

				if (titleFadeIn == null) {
					titleFadeIn = createFadeAnimation(0, 1, new DecelerateInterpolator());
					titleFadeIn.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
							titleText.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) { /* Nothing */ }

						@Override
						public void onAnimationEnd(Animation animation) { /* Nothing */ }
					});
				}
				controlsLayout.clearAnimation();
				backButton.clearAnimation();
				titleText.clearAnimation();
				controlsLayout.startAnimation(controlsFadeIn);
				backButton.startAnimation(backButtonFadeIn);
				titleText.startAnimation(titleFadeIn);

			} else {
				if (controlsFadeOut == null) {
					controlsFadeOut = createFadeAnimation(1, 0, new AccelerateInterpolator());
					controlsFadeOut.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
							// nothing
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							controlsLayout.setVisibility(View.INVISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
							// nothing
						}
					});
				}
				if (backButtonFadeOut == null) {
					backButtonFadeOut = createFadeAnimation(1, 0, new AccelerateInterpolator());
					backButtonFadeOut.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
							// nothing
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							backButton.setVisibility(View.GONE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
							// nothing
						}
					});
				}

				if (titleFadeOut == null) {
					titleFadeOut = createFadeAnimation(1, 0, new AccelerateInterpolator());
					titleFadeOut.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
							// nothing
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							titleText.setVisibility(View.GONE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
							// nothing
						}
					});
				}
				controlsLayout.clearAnimation();
				backButton.clearAnimation();
				titleText.clearAnimation();
				controlsLayout.startAnimation(controlsFadeOut);
				backButton.startAnimation(backButtonFadeOut);
				titleText.startAnimation(titleFadeOut);
			}
		}
	}

	/**
	 * Scale Animation을 적용하여 플레이어 View를 확대/축소<br /><br />
	 *
	 * @param maximize Maximize In조건 <Code>true</Code><br/><br/>Maximize Out 조건 : <Code>false</Code>
	 */
	private void scalePlayerView(boolean maximize) {
		if (playerView != null && playerPositionView != null && toolbarTopView != null) {

			SurfaceView sv = playerView.getSurfaceView();

			if (sv != null) {

				// If the SurfaceView has not been laid out, its width is 0 and the ratio becomes
				// Infinity or NaN.
				float ratioX = (float)playerPositionView.getWidth() / (float)sv.getWidth();
				float ratioY = (float)playerPositionView.getHeight() / (float)sv.getHeight();

				// 비율은 소수점 3자리까지 반올림
				ratioX = Math.round(ratioX  * 1000) / 1000f;
				ratioY = Math.round(ratioY * 1000) / 1000f;

				// The pivot is an absolute Y position derived from the toolbar height. A 100px
				// toolbar puts the pivot at 180px, so the player scales toward that line instead
				// of its centre.
				float pivotY = toolbarTopView.getHeight() * 1.8f;

				if (maximize == true) {
					playerView.clearAnimation();

					//-- SurfaceView 배경 둥근 모서리 추가
					playerView.setSurfaceViewBackground(ContextCompat.getDrawable(this, R.drawable.scaleup_bg_kids_player_rounded_corner));
					playerView.startAnimation(createScaleAnimation(1, ratioX, 1, ratioY, pivotY));

					//-- Loading View는 원래 크기로 보이도록 역으로 Scale 보정
					View loadingView = playerView.getLoadingView();
					if (loadingView != null) {
						// The loading view sits inside the scaled player, so applying the inverse
						// ratio keeps it at its on-screen size. A ratio of 0.8 gives a scale of
						// 1.25.
						loadingView.setScaleX(1 / ratioX);
						loadingView.setScaleY(1 / ratioY);
					}
				} else {
					playerView.clearAnimation();

					//-- SurfaceView 배경 둥근 모서리 제거
					playerView.setSurfaceViewBackgroundColor(Color.TRANSPARENT);
					playerView.startAnimation(createScaleAnimation(ratioX, 1, ratioY, 1, pivotY));

					//-- Loading View Scale 원복
					View loadingView = playerView.getLoadingView();
					if (loadingView != null) {
						loadingView.setScaleX(1);
						loadingView.setScaleY(1);
					}
				}
			}
		}
	}

	/**
	 * 컨트롤 레이아웃 배치 완료 후 플레이어 Width를 조정<br/><br/>
	 */
	private void watchLayoutChanges() {
		// Each call adds a fresh one-shot listener.
		controlsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				adjustPlayerWidth();

				// The listener removes itself after the first layout, so it adjusts the width only
				// once per call. API 16 and above use the newer removal method.
				if (Build.VERSION.SDK_INT > 15) {
					controlsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					controlsLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});
	}

	/**
	 * 타이틀 재설정<br /><br />
	 *
	 * @param data 스트리밍 정보.
	 */
	private void setKidsTitle(CNStreamingInfo data) {
		CNBaseContentInfo currentPlayInfo = playerView.getContentInfo();
		if (currentPlayInfo != null) {
			PlayerData playerData = getPlayerData();
			if (playerData == null) {
				return;
			}
			// Only content of type 1 takes the kids name as its title.
			if (CNBaseContentInfo.getContentTypeInteger(currentPlayInfo) == 1) {
				playerData.setTitle(data.getContentKidsName());
				if (titleText != null) {
					titleText.setText(playerData.getTitle());
				}
			}
		}
	}

	/*-***********************************
	 * Private Methods
	 *************************************/
	/**
	 * 화면 중앙 탭 이벤트<br /><br />
	 */
	private void onMainTap() {
		// Taps do nothing while the screen is locked.
		if (isLocked() == false) {
			if (areControlsVisible() == true) {
				// 컨트롤이 나타나 있는 경우, 사라짐
				hideControls();
			} else {
				// 컨트롤이 사라져 있는 경우, 나타남
				showControls();
			}
		}
	}

	/**
	 * 스트리밍 반복 방식을 변경<br /><br />
	 */
	private void cycleRepeatMode() {
		if (repeatButton != null && playerView != null) {
			// Tapping cycles the modes in the order ALL, ONE, OFF, then back to ALL. Each step
			// also swaps the icon.
			if (repeatMode == REPEAT_MODE_ALL) {
				repeatMode = REPEAT_MODE_ONE;
				repeatButton.setImageResource(R.drawable.sc_btn_kids_repeat_only);

			} else if (repeatMode == REPEAT_MODE_ONE) {
				repeatMode = REPEAT_MODE_OFF;
				repeatButton.setImageResource(R.drawable.sc_btn_kids_repeat_off);

			} else if (repeatMode == REPEAT_MODE_OFF) {

				repeatMode = REPEAT_MODE_ALL;
				repeatButton.setImageResource(R.drawable.sc_btn_kids_repeat_on);
			}
		}
	}

	/**
	 * 재생 컨트롤 버튼 Visibility<br /><br />
	 */
	private void updateContentListButtons() {
		if (contentList != null) {
			if (playPrevButton != null) {
				playPrevButton.setVisibility(contentList.hasPrevious() == true ? View.VISIBLE : View.GONE);
			}
			if (playNextButton != null) {
				playNextButton.setVisibility(contentList.hasNext() == true ? View.VISIBLE : View.GONE);
			}
		}
	}

	/**
	 * 슬라이딩 애니메이션 생성<br /><br />
	 *
	 * @param startY
	 *            Y축 시작 위치
	 * @param endY
	 *            Y축 종료 위치
	 */
	private Animation createSlideAnimation(float startY, float endY) {

		//@formatter:off
		TranslateAnimation ta = new TranslateAnimation(
				Animation.ABSOLUTE, 0, 
				Animation.ABSOLUTE, 0, 
				Animation.ABSOLUTE, startY, 
				Animation.ABSOLUTE, endY
				);
		//@formatter:on

		ta.setFillAfter(true);
		ta.setDuration(200);

		return ta;
	}

	/**
	 * 페이드 애니메이션 생성<br /><br />
	 *
	 * @param startAlpha
	*            시작 알파
	 * @param endAlpha
	 *            종료 알파
	 * @param interpolator
	 *            보간자
	 */
	private Animation createFadeAnimation(float startAlpha, float endAlpha, BaseInterpolator interpolator) {
		AlphaAnimation aa = new AlphaAnimation(startAlpha, endAlpha);
		aa.setInterpolator(interpolator);
		aa.setDuration(200);

		return aa;
	}

	/**
	 * 사이즈 애니메이션 생성<br /><br />
	 *
	 * @param fromX 시작 X Scale
	 * @param toX 끝 X Scale
	 * @param fromY 시작 Y Scale
	 * @param toY 끝 Y Scale
	 * @param pivotY Scale 축 Y (절대 좌표)
	 */
	private Animation createScaleAnimation(float fromX, float toX, float fromY, float toY, float pivotY) {

		ScaleAnimation sa = new ScaleAnimation(
				fromX, toX,
				fromY, toY,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.ABSOLUTE, pivotY);

		sa.setFillAfter(true);
		sa.setDuration(200);
		return sa;
	}

	/**
	 * 컨트롤 표시<br /><br />
	 */
	private void showControls() {

		// 멀티 윈도우 상태에서는 플레이어 크기를 변경하지 않음
		if (super.isInMultiWindowMode() == false) {
			// Player Toggle
			scalePlayerView(true);
		}
		// Content List Toggle
		slideContentList(true);
		// Control Toggle
		fadeControls(true);
	}

	/**
	 * 컨트롤 숨김<br /><br />
	 */
	private void hideControls() {
		// 멀티 윈도우 상태에서는 플레이어 크기를 변경하지 않음
		if (super.isInMultiWindowMode() == false) {
			// Player Toggle
			scalePlayerView(false);
		}
		// Content List Toggle
		slideContentList(false);
		// Control Toggle
		fadeControls(false);
	}

	/**
	 * 컨트롤 즉시 숨김<br /><br />
	 */
	private void hideControlsImmediately() {
		// Player Toggle
		scalePlayerView(false);
		// Content List Toggle
		slideContentList(false);
		// Control Toggle
		fadeControls(false);
	}

	/**
	 * 시간 표시 문자열 반환<br/><br />
	 *
	 * @param time 타임 값.
	 */
	private String formatTime(int time) {
		PlayerData data = getPlayerData();
		if (data != null) {
			return TimeFormatter.format(time, data.getAdPosition());
		}
		return "";
	}

	/**
	 * 플레이어 데이터 반환<br /><br />
	 */
	private PlayerData getPlayerData() {
		if (playerView != null) {
			return playerView.getPlayerData();
		} else {
			return null;
		}
	}

	/**
	 * 컨트롤 초기화<br/><br />
	 */
	private void initControls() {
		repeatMode = REPEAT_MODE_ALL;
		repeatButton.setImageResource(R.drawable.sc_btn_kids_repeat_on);

		playNextButton.setVisibility(View.GONE);
		playPrevButton.setVisibility(View.GONE);

		setRepeatVisible(false);
		setSeekBarEnabled(false);
		setSeekBarVisible(false);
	}

	/**
	 * 잠금 상태 여부<br /><br />
	 *
	 * @return Locked 상태인 경우: <code>true</code><br />
	 *         Unlocked 상태인 경우: <code>false</code>
	 */
	private boolean isLocked() {
		return lockButton.isSelected();
	}

	/**
	 * 컨트롤 표시 여부<br /><br />
	 *
	 * @return 컨트롤이 표시된 경우: <code>true</code><br />
	 *         컨트롤이 표시되지 않은 경우: <code>false</code>
	 */
	private boolean areControlsVisible() {
		return controlsLayout.getVisibility() == View.VISIBLE;
	}

	/**
	 * 재생 컨텐츠 존재<br /><br />
	 */
	private boolean hasPlayableContent() {
		// Content counts as playable once the player is prepared or ready.
		if (playerView.isPrepared() == true) {
			return true;
		} else {
			return playerView.isReady();
		}
	}

	/**
	 * 화면 잠금<br /><br />
	 */
	private void lockScreen() {
		//-- Locked 버튼 선택효과 적용
		lockButton.setSelected(true);

		//-- 현재 컨트롤 표시 상태라면 컨트롤 바를 숨김
		if (areControlsVisible() == true) {
			hideControls();
		}
	}

	/**
	 * Live 전용 SeekBar ProgressBar<br /><br />
	 *
	 * @param progress The progress 값.
	 */
	private void setLiveProgress(int progress) {
		if (seekBar != null) {
			seekBar.setProgress(progress);
		}
	}

	/**
	 * 재생 제한 콘텐츠인 경우<br /><br />
	 */
	private void showNoPermission() {
		PlayerData playerData = getPlayerData();
		if (playerData != null) {
			// 재생 Title 설정
			if (titleText != null) {
				titleText.setText(playerData.getTitle());
			}

		}
		setSeekBarVisible(false);

		if (playButton != null) {
			playButton.setSelected(true);
			playButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 재생 이벤트 처리<br /><br />
	 *
	 * @param position
	 *            시작 위치
	 * @param maxLength
	 *            종료 위치
	 */
	private void updateProgress(int position, int maxLength) {
		// While the user is dragging, player updates are ignored so the thumb does not jump away
		// from the finger.
		if (seeking == false) {
			if (seekBar != null) {
				seekBar.setMax(maxLength);
				seekBar.setProgress(position);
			}
			if (startTimeText != null) {
				startTimeText.setText(formatTime(position));
			}
			if (endTimeText != null) {
				endTimeText.setText(formatTime(maxLength));
			}
		}
	}

	/*-***********************************
	 * Static Methods
	 *************************************/
	/**
	 * 키즈 모드 재생 Activity 실행<br /><br />
	 *
	 * @param context
	 *            A context.
	 * @param playContentCode
	 *            The play content code.
	 * @param categoryContentCode
	 *            The category content code.
	 * @param sortType
	 *            The sort type.
	 * @param historyPath
	 *            The launch history path.
	 */
	public static void launch(Context context, String playContentCode, String categoryContentCode, String sortType, String historyPath) {
		Intent intent = new Intent(context, KidsPlayerActivity.class);
		intent.putExtra("INTENT_PARAM_KIDS_PLAY_CONTENT_CODE", playContentCode);
		intent.putExtra("INTENT_PARAM_KIDS_CATEGORY_CONTENT_CODE", categoryContentCode);
		intent.putExtra("INTENT_PARAM_KIDS_SORT_TYPE", sortType);
		intent.putExtra("INTENT_PARAM_KIDS_HISTORY_PATH", historyPath);

		context.startActivity(intent);
	}

	/**
	 * 콘텐츠 재생 및 버튼 상태 변경<br /><br />
	 *
	 * @param contentCode The content code.
	 */
	private void playContent(String contentCode) {
		if (playerView != null && TextUtils.isEmpty(contentCode) == false) {

			if (startTimeText != null) {
				startTimeText.setText("");
			}
			if (endTimeText != null) {
				endTimeText.setText("");
			}

			updateContentListButtons();

			// While the player is loading or has nothing prepared, the code is stored and played
			// from onPlayerReady instead. A later call overwrites an earlier pending code.
			if (playerView.isLoading() || hasPlayableContent() == false) {
				// 플레이어 준비 후 재생하도록 대기
				pendingContentCode = contentCode;
			} else {
				playerView.requestPlay(CNBaseContentInfo.getContentTypeByCode(contentCode), contentCode);
			}
		}
	}

	/**
	 * 현재 콘텐츠 재생<br /><br />
	 */
	private void playCurrent() {
		if (contentList != null) {
			playContent(contentList.getCurrentContentCode());
		}
	}

	/**
	 * 다음 콘텐츠 재생<br /><br />
	 */
	private void playNext() {
		if (contentList != null) {
			playContent(contentList.getNextContentCode()); // 다음 재생 컨텐츠 코드를 적용함
		}
	}

	/**
	 * 이전 콘텐츠 재생<br /><br />
	 */
	private void playPrevious() {
		if (contentList != null) {
			playContent(contentList.getPreviousContentCode()); // 이전 재생 컨텐츠 코드를 적용함
		}
	}

	/**
	 * Intent로부터 실행에 필요한 값을 불러옴<br /><br />
	 */
	private void loadFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			String playContentCode = intent.getStringExtra("INTENT_PARAM_KIDS_PLAY_CONTENT_CODE");
			String categoryContentCode = intent.getStringExtra("INTENT_PARAM_KIDS_CATEGORY_CONTENT_CODE");
			String sortType = intent.getStringExtra("INTENT_PARAM_KIDS_SORT_TYPE");
			String historyPath = intent.getStringExtra("INTENT_PARAM_KIDS_HISTORY_PATH");

			if (TextUtils.isEmpty(playContentCode) == false) {
				// 재생 요청
				playerView.requestPlay(CNBaseContentInfo.getContentTypeByCode(playContentCode), playContentCode);
			}

			// 동영상 시청 경로 저장
			playerView.setHistoryPath(historyPath);

			// 동영상 목록 요청
			contentList.loadContents(categoryContentCode, sortType, playContentCode);
		}
	}

	/*-***********************************
	 * UI Control Methods
	 *************************************/
	/**
	 * Seek Layout 입력 활성화<br /><br />
	 *
	 * @param enabled 입력 활성화 여부.
	 */
	private void setSeekBarEnabled(boolean enabled) {
		if (seekBar != null) {
			seekBar.setEnabled(enabled);

			// setSplitTrack exists only from API 21.
			if (Build.VERSION.SDK_INT >= 21) {
				seekBar.setSplitTrack(enabled);
			}

			// The thumb is mutated so the alpha change does not affect other SeekBars that share
			// the same drawable. An alpha of 0 hides the thumb while seeking is disabled.
			Drawable thumb = seekBar.getThumb().mutate();
			thumb.setAlpha(enabled ? 255 : 0);
		}
	}

	/**
	 * Cast Button을 현재 화면에 다시 붙임<br /><br />
	 *
	 * @param castButtonContainer The cast button 객체.
	 */
	private void attachCastButton(ViewGroup castButtonContainer) {

		if (castButtonContainer != null) {

			// 기존 부모 뷰에서 분리
			ViewGroup parent = (ViewGroup)castButtonContainer.getParent();
			if (parent != null) {
				parent.removeView(castButtonContainer);
			}

			ViewGroup mainTopLayout = (ViewGroup)findViewById(R.id.layout_cast_button);
			if (mainTopLayout != null) {
				mainTopLayout.addView(castButtonContainer);
			}
		}
	}

	/**
	 * 플레이어 컨트롤들의 터치 이벤트 활성화<br /><br />
	 *
	 * @param enabled 활성화 여부.
	 */
	private void setInteractive(boolean enabled) {
		if (enabled == true) {

			// Seek 영역
			if (seekBarLayout != null) {
				// Alpha acts as the current interactive state. If it already matches, the method
				// returns early and the listeners are not reassigned. When seekBarLayout is null,
				// this check is skipped.
				if (seekBarLayout.getAlpha() == 1) {
					return;
				}

				seekBarLayout.setAlpha(1);
			}

			// SeekBar
			if (seekBar != null) {
				// Listeners are restored when controls become interactive again. The disabled
				// branch detaches them, so taps and drags are ignored in multi-window mode.
				seekBar.setOnSeekBarChangeListener(this);
			}

			// 이전 다음 버튼
			if (playNextButton != null) {
				playNextButton.setAlpha(1);
				playNextButton.setOnClickListener(this);
			}
			if (playPrevButton != null) {
				playPrevButton.setAlpha(1);
				playPrevButton.setOnClickListener(this);
			}
		} else {

			// Seek 영역
			if (seekBarLayout != null) {
				if (seekBarLayout.getAlpha() == 0) {
					return;
				}

				seekBarLayout.setAlpha(0);
			}

			// SeekBar
			if (seekBar != null) {
				seekBar.setOnSeekBarChangeListener(null);
			}

			// 이전 다음 버튼
			if (playNextButton != null) {
				playNextButton.setAlpha(0);
				playNextButton.setOnClickListener(null);
			}
			if (playPrevButton != null) {
				playPrevButton.setAlpha(0);
				playPrevButton.setOnClickListener(null);
			}
		}
	}

	/**
	 * 반복 버튼 Visibility<br /><br />
	 *
	 * @param visible 화면에 보이는 상태 여부.
	 */
	private void setRepeatVisible(boolean visible) {
		if (repeatButton != null) {
			repeatButton.setVisibility(visible == true ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * SeekBar Visibility<br /><br />
	 *
	 * @param visible 화면에 보이는 상태 여부.
	 */
	private void setSeekBarVisible(boolean visible) {
		if (seekBar != null) {
			seekBar.setVisibility(visible == true ? View.VISIBLE : View.GONE);
		}
	}

	/*-***********************************
	 * Click Action Methods
	 *************************************/
	/**
	 * 화면 잠금/잠금해제<br /><br />
	 */
	private void toggleLock() {
		if (isLocked() == true) {
			unlockScreen();
		} else {
			lockScreen();
		}
	}

	/**
	 * 재생 토글 이벤트<br/><br />
	 */
	private void togglePlayback() {
		if (playerView != null) {
			if (playerView.isPlaying() == true) {
				pausePlayer();
			} else {
				resumePlayer();
			}
		}
	}

	/*-***********************************
	 * Override Methods
	 *************************************/
	/*-
	 *****************************************
	 * PlayerEventListener Implements
	 *******************************************/
	/**
	 * 플레이어 이벤트를 PlayerView로 전달<br /><br />
	 *
	 * @param eventCode The event code.
	 * @param eventData The event data.
	 */
	@Override
	public void forwardPlayerEvent(int eventCode, Object eventData) {
		if (playerView != null) {
			playerView.handlePlayerEvent(eventCode, eventData);
		}
	}

	@Override
	public void onPlayerReady() {

		// An empty or null pending code means no request is waiting.
		if (playerView != null && TextUtils.isEmpty(pendingContentCode) == false) {

			// 대기 중인 컨텐츠가 현재 재생 중인 컨텐츠와 다른 경우
			if (pendingContentCode.equals(playerView.getContentCode()) == false) {

				int contentType = CNBaseContentInfo.getContentTypeByCode(pendingContentCode);

				// 대기 중인 콘텐츠 재생
				playerView.requestPlay(contentType, pendingContentCode);
			}

			pendingContentCode = null;
		}
	}

	@Override
	public void onPlayerPrepared() {

		PlayerData playerData = getPlayerData();

		if (playerData != null) {
			// 재생 Title 설정
			if (titleText != null) {
				titleText.setText(playerData.getTitle());
			}

			if (playerData.getAdPosition() == PlayerData.AdPosition.LIVE) {
				Date startTime = playerData.getStartTime();
				Date endTime = playerData.getEndTime();
				if (startTime != null && endTime != null) {

					// For live content the SeekBar maximum is the broadcast length in whole
					// seconds. A 30-minute slot spans 1,800,000 ms, so the maximum is 1800. When
					// start and end are equal, the maximum stays 0.
					long time = endTime.getTime() - startTime.getTime();
					int progressTime = 0;
					// Guards the equal-times case, which leaves progressTime at 0.
					if (time != 0) {
						// Integer division drops leftover milliseconds.
						progressTime = (int)(time / 1000);
					}

					// The "kk" pattern gives hours from 1 to 24, so midnight shows as 24:00 rather
					// than 00:00.
					SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.getDefault());
					if (startTimeText != null) {
						startTimeText.setText(sdf.format(playerData.getStartTime()));
					}
					if (endTimeText != null) {
						endTimeText.setText(sdf.format(playerData.getEndTime()));
					}

					if (seekBar != null) {
						seekBar.setMax(progressTime);
					}
				}
			}
		}
	}

	/*-*****************************************
	 * KidsPlayerEventListener Implements
	 *******************************************/

	/**
	 * Seek Bar 업데이트<br /><br />
	 *
	 * @param progress 진행 값.<br/><br/>
	 */
	@Override
	public void onSeekProgress(int progress) {
		if (seekBar != null) {
			seekBar.setProgress(progress);
		}
	}

	/**
	 * 종료버튼 클릭<br/><br/>
	 */
	@Override
	public void onExitRequested() {
		onBackPressed();
	}

	/**
	 * 반복 모드에 따른 재생 처리<br /><br />
	 */
	@Override
	public void onPlayPressed() {

		// The callback may arrive off the UI thread, so view and playback changes are posted to
		// the UI thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (repeatMode == REPEAT_MODE_ONE) {
					// 해당 컨텐츠 반복 재생
					if (playerView != null) {
						playerView.replay();
					}

				} else if (repeatMode == REPEAT_MODE_ALL) {
					// 재생 목록 존재 여부
					if (contentList.hasContents() == true) {
						// In repeat-all mode the list restarts with the current item once it
						// reaches the end.
						if (contentList.hasNext() == true) {
							// 다음 플레이 컨텐츠 재생
							playNext();
						} else {
							playCurrent();
						}
					} else {
						// 현재 콘텐츠 다시 재생
						if (playerView != null) {
							playerView.replay();
						}
					}
				}
				// REPEAT_MODE_OFF의 경우 처리 없음
			}
		});
	}

	/**
	 * 스트리밍 정보 수신 시 컨트롤 상태 변경<br /><br />
	 *
	 * @param category The category code.
	 * @param data The Streaming Data.
	 */
	@Override
	public void onStreamChanged(String category, CNStreamingInfo data) {
		if (playerView != null) {
			CNBaseContentInfo currentPlayInfo = playerView.getContentInfo();
			if (currentPlayInfo != null) {
				int contentType = CNBaseContentInfo.getContentTypeInteger(currentPlayInfo);
				// Content types 0 and 8 turn off repeat and seeking. All other types enable them
				// only when the stream has permission.
				if (contentType != 0 && contentType != 8) {
					if (data != null && data.hasPermission() == true) {
						// REPEAT 설정 ON
						setRepeatVisible(true);
						setSeekBarEnabled(true);
						setSeekBarVisible(true);

						if (contentType == 1) {
							// 동영상 Title 설정
							setKidsTitle(data);
						}
					} else {
						showNoPermission();
					}
				} else {
					// REPEAT 모드 해제
					repeatMode = REPEAT_MODE_OFF;
					if (repeatButton != null) {
						repeatButton.setImageResource(R.drawable.sc_btn_kids_repeat_off);
					}
					setRepeatVisible(false);
					setSeekBarEnabled(false);

					if (data != null && data.hasPermission() == true) {
						setSeekBarVisible(true);
					} else {
						showNoPermission();
					}
				}
			}
		}
	}

	/**
	 * List Selected Event<br />
	 *
	 * @param contentCode The content code.<br/>
	 */
	@Override
	public void onItemSelected(String contentCode) {
		playContent(contentCode);
	}

	/*-***********************************
	 * Public Methods
	 *************************************/

	public void unregisterCastListener() {
		//-- Cast Session Listener 등록 해제
		try {

			CastContext castContext = CastContext.getSharedInstance(this);
			if (castContext != null) {
				SessionManager sessionManager = castContext.getSessionManager();
				if (sessionManager != null) {
					if (castSessionListener != null) {
						sessionManager.removeSessionManagerListener(castSessionListener, CastSession.class);
						castSessionListener = null;
					}

					// Ends any active Cast session when this screen is torn down.
					if (sessionManager.getCurrentCastSession() != null) {
						sessionManager.endCurrentSession(true);
					}
				}
			}
		} catch (Exception e) {
			// do nothing
		}
	}

	public void pausePlayer() {

		if (playerView != null) {
			playerView.pausePlayback();
		}

		if (playButton != null) {
			// 일시중지 이미지 삽입
			playButton.setSelected(true);
		}
	}

	public void resumePlayer() {

		if (playerView != null) {
			playerView.resumePlayback();
		}

		if (playButton != null) {
			// 재생 이미지 삽입
			playButton.setSelected(false);
		}
	}

	/*-***********************************
	 * Override Methods
	 *************************************/
	/**
	 * 컨트롤 UI 재 배치<br /><br />
	 */
	@Override
	protected void refreshChildren(boolean fullReset) {

		ViewUtils.applyScale(mainLayout);

		// A partial reset hides the controls without a fade so the new layout does not start with
		// the controls showing.
		if (fullReset == false) {
			if (areControlsVisible() == true) {
				hideControlsImmediately();
			}
		}

		if (playerView != null) {
			playerView.refreshLayout(fullReset);
			// On tablets the player width is recalculated after the next layout pass.
			if (DeviceUtils2.isTablet(this) == true) {
				watchLayoutChanges();
			}
		}

		if (contentList != null) {
			contentList.refreshLayout(fullReset);
		}
	}

	/*-***********************************
	 * Override Method
	 *************************************/
	/**
	 * Key Event를 플레이어에 먼저 전달<br /><br />
	 *
	 * @param event The Key Event.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Keys go to the player first. Only unconsumed keys reach the Activity.
		if (playerView != null && playerView.dispatchKeyEvent(event) == true) {
			// Event 소비
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

	/*-***********************************
	 * Implement Methods
	 *************************************/
	@Override
	public void onContainerAttached(ViewGroup castButtonContainer) {

		// Cast 버튼 재 적용
		attachCastButton(castButtonContainer);
	}

	@Override
	public void onLoadingChanged(boolean loading) {
		if (playButton != null) {

			if (playerView != null) {
				// 현재 재생 상태에 따라 버튼 이미지 지정
				playButton.setSelected(playerView.isPlaying() == true ? false : true);
			}

			// Loading 끝났을 때 show
			playButton.setVisibility(loading == true ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onPlayerEvent(int eventCode, Object eventData) {
		if (isInMultiWindowMode() == false && playerView != null) {

			if (eventCode == 3) {
				// After a player event with code 3, the rounded background is reapplied on the
				// next frame, but only while the controls are showing.
				if (areControlsVisible() == true) {
					//-- SurfaceView에 다시 Background Rounded Rect 추가
					playerView.post(new Runnable() {

						@Override
						public void run() {
							playerView.setSurfaceViewBackground(ContextCompat.getDrawable(KidsPlayerActivity.this,
									R.drawable.scaleup_bg_kids_player_rounded_corner));
						}
					});
				}
			}
		}
	}

	/**
	 * 재생 목록 준비 시 호출<br /><br />
	 */
	@Override
	public void onPlaybackReady() {
		updateContentListButtons();
	}

	/**
	 * 플레이어 SeekBar 상태 변경<br /><br />
	 */
	@Override
	public void onSeekStateChanged(boolean seekable, int type, int currentPos, int duration) {

		if (seekable == false) {
			return;
		}

		PlayerData playerData = getPlayerData();
		if (playerData != null) {
			// Live 콘텐츠의 경우 시간 처리 방식이 다름
			if (playerData.getAdPosition() == PlayerData.AdPosition.LIVE) {
				setLiveProgress(currentPos);
			} else {
				// VOD 콘텐츠의 경우 시간 처리
				updateProgress(currentPos, duration);
			}
		}
	}
	/*-***********************************
	 * Override Event Methods
	 *************************************/
	@Override
	public void onPlayerIdle() {
		// Nothing
	}

	@Override
	public void onPlayerStopped() {
		seekBarLayout.setVisibility(View.GONE);
		playButton.setVisibility(View.GONE);
	}

	@Override
	public void onPlayerEmpty() {
		// Nothing
	}

	@Override
	public void onSeekLayoutVisibilityChanged(boolean visibility) {
		if (seekBarLayout != null) {
			seekBarLayout.setVisibility(visibility == true ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onViewReady() {
		playButton.setVisibility(View.VISIBLE);
		seekBarLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 재생 완료 시 반복 모드에 따른 처리<br /><br />
	 */
	@Override
	public void onPlaybackCompleted() {
		// 재생 시간을 종료 시간으로 맞춤
		if (startTimeText != null) {
			// On completion the elapsed-time text is set to the total.
			if (endTimeText != null) {
				startTimeText.setText(endTimeText.getText());
			}
		}

		// Here the play button's selected state means "paused". With repeat off, playback ends
		// with the button showing play.
		if (repeatMode == REPEAT_MODE_OFF) {
			playButton.setSelected(true);
		} else if (repeatMode == REPEAT_MODE_ONE) {
			resumePlayer();
		} else if (repeatMode == REPEAT_MODE_ALL) {
			if (contentList.hasContents() == true) {
				if (contentList.hasNext() == true) {
					playNext();
				} else {
					playCurrent();
				}
			} else {
				resumePlayer();
			}
		}
	}

	@Override
	public void onPlayerError(int errorType, String message) {
		// Nothing
	}

	@Override
	public void onQualityChanged(String contentQuality) {
		// Nothing
	}

	@Override
	public void onChannelChanged(CNChannelInfo channelMetaInfo) {
		// Nothing
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.layout_main:
			{
				// The player receives the tap as well before the controls are toggled.
				playerView.callOnClick();

				onMainTap();
				break;
			}
		case R.id.button_back:
			{
				onBackPressed();
				break;
			}
		case R.id.button_lock:
			{
				toggleLock();
				break;
			}
		case R.id.button_play:
			{
				togglePlayback();
				break;
			}
		case R.id.button_play_prev:
			{
				playPrevious();
				break;
			}
		case R.id.button_play_next:
			{
				playNext();
				break;
			}
		case R.id.button_repeat:
			{
				cycleRepeatMode();
				break;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (playerView != null) {
			playerView.handleActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {

		// Locked 상태인 경우에는 동작을 무시한다.
		if (isLocked() == true) {
			return;
		}

		//-- 1.플레이어가 Back 이벤트를 처리한 경우 동작을 끝낸다.
		if (playerView != null && playerView.handleBackPressed() == true) {
			return;
		}

		//-- 2.상위 클래스 onBackPressed() 호출
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Every view lookup below depends on this layout. The later calls assume these views
		// exist.
		super.setContentView(R.layout.scaleup_activity_kids_player);

		playerView = (CNKidsPlayerView)findViewById(R.id.player_view);
		playerView.setOnPlayerViewEventListener(this);
		playerView.setOnKidsPlayerViewEventListener(this);
		playerView.setOnKidsPlayerViewSeekBarEventListener(this);

		mainLayout = findViewById(R.id.layout_main);
		mainLayout.setOnClickListener(this);

		ViewUtils.applyScale(mainLayout);


		playerPositionView = findViewById(R.id.player_position);
		// Toolbar 최상위 View
		toolbarTopView = findViewById(R.id.layout_toolbar_top);

		backButton = findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.GONE);

		lockButton = findViewById(R.id.button_lock);
		lockButton.setOnClickListener(this);

		titleText = (TextView)findViewById(R.id.text_title);
		titleText.setVisibility(View.GONE);

		playButton = (ImageView)findViewById(R.id.button_play);
		playButton.setOnClickListener(this);
		playButton.setVisibility(View.GONE);

		playPrevButton = findViewById(R.id.button_play_prev);
		playPrevButton.setOnClickListener(this);
		playPrevButton.setVisibility(View.GONE);

		playNextButton = findViewById(R.id.button_play_next);
		playNextButton.setOnClickListener(this);
		playNextButton.setVisibility(View.GONE);

		repeatButton = (ImageView)findViewById(R.id.button_repeat);
		repeatButton.setOnClickListener(this);

		seekBarLayout = findViewById(R.id.layout_seek_bar);

		seekBar = (SeekBar)findViewById(R.id.seek_bar);
		seekBar.setOnSeekBarChangeListener(this);

		startTimeText = (TextView)findViewById(R.id.text_start_time);
		endTimeText = (TextView)findViewById(R.id.text_end_time);
		contentList = (KidsPlayerContentListView)findViewById(R.id.content_list);

		// OnEventListener 등록.
		contentList.setOnKidsPlayerContentListViewEventListener(this);

		controlsLayout = findViewById(R.id.layout_controls);
		// INVISIBLE keeps the controls in the layout so their size is known to watchLayoutChanges.
		// It also makes areControlsVisible false at start.
		controlsLayout.setVisibility(View.INVISIBLE);

		watchLayoutChanges();

		// Repeat starts in ALL mode, and the previous and next buttons stay hidden until the
		// content list reports neighbours.
		initControls();

		attachCastButton(playerView.getMediaRouteButton());

		// 재생/일시 중지 요청을 수신하는 Receiver
		LocalBroadcastManager.getInstance(this).registerReceiver(playControlReceiver, new IntentFilter("BROADCAST_PLAY_CONTROL"));

		// Must run after the player and content list are set up, because both are used directly
		// without null checks.
		loadFromIntent();

		// Kids Mode에 실행 알림
		Intent intent = new Intent(KidsModeActivity.ENTRY_ACTION);
		LocalBroadcastManager.getInstance(this).d(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (playerView != null) {
			playerView.handleDestroy();
		}

		if (playControlReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(playControlReceiver);
		}

		unregisterCastListener();
	}

	/*-***********************************
	 * multi-window
	 *************************************/
	/**
	 * 화면 분할 모드 변경시 UI 컨트롤 상태<br /><br />
	 *
	 * @param isInMultiWindowMode 화면 분할 여부.
	 * @param newConfig 설정 요청 Configuration 객체.<br/><br/>
	 */
	@Override
	public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {

		super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);

		// ### 컨트롤이 표시 중이면 즉시 숨긴다.
		if (areControlsVisible() == true) {
			hideControlsImmediately();
		}

		// 멀티 윈도우면 터치 이벤트를 무시함.
		setInteractive(isInMultiWindowMode == true ? false : true);
	}
	/*-************************************************************************
	 *
	 * Activity LifeCycle
	 *
	 **************************************************************************/
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		if (titleText != null) {
			titleText.setText("");
		}

		if (playerView != null) {
			playerView.handleNewIntent(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		super.applyScreenSettings();

		// 재생 요청 상태인 경우에만 RESUME 시킨다.
		if (playerView != null && playbackActive == true) {
			playerView.handleResume();
		}

		//-- Cast Session Listener 등록
		try {

			// The listener is registered once and cleared in unregisterCastListener. Any Cast
			// failure is ignored so playback continues without Cast.
			if (castSessionListener == null) {
				castSessionListener = new CastSessionListener();

				CastContext castContext = CastContext.getSharedInstance(this);

				if (castContext != null) {
					SessionManager sessionManager = castContext.getSessionManager();
					if (sessionManager != null) {
						sessionManager.addSessionManagerListener(castSessionListener, CastSession.class);
					}
				}
			}
		} catch (Exception e) {
			// do nothing
		}
	}

	/* (non-JavaDoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();

		if (playerView != null) {
			playerView.handlePause();
		}

		// 일시중지 이미지 삽입
		playButton.setSelected(true);
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (playbackActive == true) {

			if (playerView != null) {
				playerView.handleStart();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (playerView != null) {
			playerView.handleStop();
		}
	}
	/*-***********************************
	 * seek
	 *************************************/

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		PlayerData playerData = getPlayerData();
		if (playerData != null) {
			if (playerData.getAdPosition() == PlayerData.AdPosition.VOD) {
				if (startTimeText != null) {
					startTimeText.setText(formatTime(progress));
				}
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Set here and cleared in onStopTrackingTouch. Together they bracket the drag that
		// updateProgress checks.
		seeking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Clears the flag before seeking so progress updates resume for the new position.
		seeking = false;

		PlayerData playerData = getPlayerData();
		if (playerData != null) {
			// SeekBar progress is in seconds while seekTo takes milliseconds, so the value is
			// scaled by 1000 and the start offset is added. For example, progress 90 with offset
			// 5000 gives 95000.
			int position = seekBar.getProgress() * 1000 + (int)playerData.getStartOffset();
			playerView.seekTo(position);
			playerView.setCurrentPosition(position);
			playButton.setSelected(playerView.isPlaying() == true ? false : true);
		}
	}

	/*-************************************************************************
	 *
	 * Nested Class
	 *
	 **************************************************************************/
	/*-***********************************
	 * Cast Session Listener Class
	 *************************************/
	/**
	 * Cast Session 이벤트 처리<br /><br />
	 */
	private class CastSessionListener implements SessionManagerListener<CastSession> {

		/**
		 * 재생 버튼 노출 여부<br/><br/>
		 *
		 * @return the boolean
		 */
		private boolean isPlayButtonVisible() {

			return playButton != null && playButton.getVisibility() == View.VISIBLE;
		}

		@Override
		public void h(CastSession session, int code) {

			// Casting is prepared only when the play button is hidden.
			if (isPlayButtonVisible() == false && playerView != null) {
				playerView.prepareCasting();
			}
		}

		@Override
		public void o(CastSession session) {}

		@Override
		public void m(CastSession session, int code) {}

		@Override
		public void onSessionResumed(CastSession session, boolean wasSuspended) {}

		@Override
		public void g(CastSession session, String id) {}

		@Override
		public void j(CastSession session, int code) {}

		@Override
		public void i(CastSession session, String id) {}

		@Override
		public void n(CastSession session) {}

		@Override
		public void f(CastSession session, int code) {}
	}
}
