/*
 * Hosts one CNPlayerView and moves it between two containers: a compact normal host with the seek
 * bar hidden, and a modal host that shows the seek bar, an overlay layer and the bottom menu bar.
 * Switching detaches the player from its current parent and re-adds it to the other host. Player
 * callbacks for progress, play state, ads, mode and channel changes are forwarded to fragments
 * from the activity's support FragmentManager, mostly those implementing PlayerAwareFragment.
 * showFragmentContent creates the player; playContent and playModalContent do nothing while no
 * player exists. Two AtomicBoolean flags and the panel visibilities are the shared state that
 * decides where a new player goes and whether its creation is skipped.
 */
package net.cj.cjhv.gs.tving.view.scaleup.motionview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.ralromex.player.ad.AdProxyManager;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.core.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.ParentFragment;
import net.cj.cjhv.gs.tving.view.scaleup.container.ChildFragmentHost;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieInfoFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MoviePlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.player.CNPlayerView;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleSettingsFragment;

/**
 * 동영상 출력화면을 담은 XML ViewGroup 역할을 하는 클래스(RelativeLayout 상속)
 * onClick 메소드 : 클릭 시 호출
 */
public class VideoOverlayViewV4 extends RelativeLayout
        implements
	    PlayerOverlayContract,
        CNPlayerView.OnPlayerViewTouchEventListener,
        CNPlayerView.OnPlayerViewProgressEventListener,
        CNPlayerView.OnPlayerViewChangeModeListener,
        CNPlayerView.OnPlayerFinishListener,
        CNPlayerView.OnPlayerViewAdStatusEventListener,
        View.OnClickListener,
        AdProxyManager.OnCompanionAdEventListener // 광고 컴패니언 이벤트
{

    // ── 위젯 필드 ──────────────────────────────────────────────────
    /** 메인 액티비티 정의 객체 (Context 로 전달 받음) */
    private MainActivity activity;
    /**
     * Panel shown in normal mode and animated during mode switches; getTransitionValue reports
     * whether it is visible.
     */
    private View normalPlayerPanel;
    /**
     * Panel whose visibility marks modal mode: getCurrentPlayerContainer and
     * isModalContainerVisible both read it, and tapping it returns to normal mode.
     */
    private View modalPlayerPanel;
    /**
     * The only player instance, replaced by createPlayer and nulled by releasePlayer; most methods
     * check it for null before use.
     */
    public CNPlayerView playerView;
    /**
     * Its selected state mirrors playback (selected while playing), and its enabled state is
     * turned off while an ad plays.
     */
    private View playToggleButton;
    private View modalOverlayLayer;
    /**
     * Container that receives the player in modal mode.
     */
    private ViewGroup playerHost;
    private TextView channelNameLabel;
    private TextView channelTitleLabel;
    /**
     * Visible in modal mode and after closing, hidden in normal mode.
     */
    private ViewGroup bottomTabBar;
    /** 하단 네비게이션 버튼 */
    private ImageView menuHome;
    /** 하단 네비게이션 버튼 */
    private ImageView menuCategory;
    /** 하단 네비게이션 버튼 */
    private ImageView menuSearch;
    /** 하단 네비게이션 버튼 */
    private ImageView menuHistory;
    /** 재생 진행 바 */
    private SeekBar seekBar;


    // ── 상태 필드 ──────────────────────────────────────────────────
    /** 상태바 높이만큼의 여백 뷰 */
    private View statusbarPaddingView;

    /** 터치 다운 좌표 */
    private Float mTouchDownX;
    /**
     * Boxed so it stays null until the first ACTION_DOWN inside the player is recorded.
     */
    private Float mTouchDownY;

    /** 플레이어의 프래그먼트 매니저 */
    protected FragmentManager mFragmentManager;
    /**
     * Set by showFragmentContent and playContentInternal; shouldSkipForState reads it to decide
     * whether a fragment change should skip recreating the player.
     */
    private AtomicBoolean mFragmentTransactionRequested;
    /**
     * Set to true on each modal play request.
     */
    private AtomicBoolean mModalPlayRequested;

    /** 섹션메뉴 히스토리 경로 설정 */
    private String historyPath = "";


    /**
     * 플레이어 해제 (재생 중이면 먼저 정지)
     */
    private void releasePlayer() {

        // Stops first only when playback is running, then releases and drops the reference so
        // later null checks treat the player as gone.
        if (playerView != null) {
            // 재생 중이면 먼저 정지
            if (isPlaying()) playerView.stopPlayback();

            playerView.release();
            playerView = null;
        }
    }

    /**
     * 조상 뷰들을 따라 올라가며 clipChildren을 해제한다
     * @param view
     */
    private void unclipParents(View view) {
        // Recursion ends at the first view that has no parent, so that topmost view keeps its own
        // clipChildren setting.
        ViewParent parent = view.getParent();
        if (parent == null) return;
        // Turns clipping off on this view if it is a ViewGroup, then repeats on its parent, so
        // content drawn outside child bounds is not cut off anywhere up the chain.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.setClipChildren(false);
        }
        ViewParent grandParent = view.getParent();
        if (grandParent instanceof View) {
            unclipParents((View) grandParent);
        }
    }

    /**
     * All three constructors run initView, so the inflated layout and listeners exist whichever
     * constructor the layout inflater uses.
     */
    public VideoOverlayViewV4(Context context) {
        super(context);
        initView(context);
    }

    public VideoOverlayViewV4(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoOverlayViewV4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    // region ── 초기화 ──────────────────────────────────────────────────────
    private void initView(Context context){
        //////////////////////////////////////////////////////////////////////////////////////////////////
        //inflate 레이아웃 설정
        RelativeLayout.inflate(context, R.layout.scaleup_layout_overlay_modal_v4, this);
        // The cast requires the view to be created with a MainActivity context; any other context
        // fails here with a ClassCastException.
        this.activity = (MainActivity) context;
        //////////////////////////////////////////////////////////////////////////////////////////////////
        mFragmentManager = ((MainActivity)context).getSupportFragmentManager();

        // Every findViewById below relies on the layout inflated above being attached to this
        // view.
        normalPlayerPanel = findViewById(R.id.layout_root_normal_container);

        modalPlayerPanel  = findViewById(R.id.layout_root_modal_container);
        // A tap on the modal panel is handled in onClick, where it switches back to normal mode.
        modalPlayerPanel.setOnClickListener(this);

        modalOverlayLayer  = findViewById(R.id.layout_modal_player_container);


        //플레이어 요청
        mFragmentTransactionRequested = new AtomicBoolean(false);
        mModalPlayRequested = new AtomicBoolean(false);

        //모달창 플레이어만 --- closebtn, togglebtn
        findViewById(R.id.video_overlay_close_container).setOnClickListener(this);

        View toggleContainer = findViewById(R.id.video_overlay_toggle_container);
        toggleContainer.setOnClickListener(this);

        playToggleButton = findViewById(R.id.video_overlay_toggle);
        // Starts selected, which is the playing state used by onPlaybackProgress and
        // onPlayStateChanged.
        playToggleButton.setSelected(true);

        // 모달 플레이어(전체화면)
        playerHost = (ViewGroup) findViewById(R.id.video_overlay_player_container_modal);
        // 비모달 플레이어(일반화면)
        ViewGroup normalPlayerContainer = (ViewGroup) findViewById(R.id.video_overlay_player_container_normal);
        // 비모달 터치 이벤트 부여
        normalPlayerContainer.setOnClickListener(this);
        // Kept as a field because showNormalPlayer, getCurrentPlayerContainer and
        // applyNormalPlayerLayout all place the player here.
        this.normalPlayerHost = normalPlayerContainer;

        channelNameLabel = (TextView) findViewById(R.id.text_channel_name);
        channelTitleLabel = (TextView) findViewById(R.id.text_content_name);
        bottomTabBar = (ViewGroup) findViewById(R.id.bottom_menu);
        menuHome = (ImageView) findViewById(R.id.menuHome);
        menuHome.setOnClickListener(this);
        menuCategory= (ImageView) findViewById(R.id.menuCategory);
        menuCategory.setOnClickListener(this);
        menuSearch= (ImageView) findViewById(R.id.menuSearch);
        menuSearch.setOnClickListener(this);
        menuHistory = (ImageView) findViewById(R.id.menuHistory);
        menuHistory.setOnClickListener(this);
        //플레이어 바
        seekBar= (SeekBar) findViewById(R.id.seekBar);
        // Removing the default padding lets the bar sit flush with the edges.
        seekBar.setPadding(0, 0, 0, 0);

        //XML 조상 노드도 ClipChildren을 FALSE로 변경한다
        unclipParents(this);
        setClipChildren(false);
        setClipToPadding(false);

        // Starts with both player panels and the overlay hidden and the bottom menu visible, the
        // same layout closePlayer restores.
        normalPlayerPanel.setVisibility(View.GONE);
        modalPlayerPanel.setVisibility(View.GONE);
        modalOverlayLayer.setVisibility(View.GONE);
        bottomTabBar.setVisibility(View.VISIBLE);
    }

    // ── private 헬퍼 ──────────────────────────────────────────────

    private boolean shouldSkipForState(int state) {
        // Skip only when all three hold: the flag was set by the last fragment or play request, a
        // player is active, and the state equals 3. With the flag false, state 3 still creates a
        // player.
        return mFragmentTransactionRequested.get()
                && hasActivePlayer() == true
                && state == 3;
    }
    private boolean hasActivePlayer() {
        // Active means the player reports itself active, not just that it exists.
        return playerView != null && playerView.isActive();
    }
    private boolean isLteWatchAllowed() {
        // Playback is allowed when the stored preference, which defaults to true, permits it, or
        // when Wi-Fi is connected.
        return PrefUtil.getBoolean("PREF_LTE_WATCH", true)
                || NetworkUtil.isWifiConnected(this.getContext());
    }

    private boolean isPlaying() {
        if (playerView != null) {
            return playerView.isPlaying();
        }
        return false;
    }

    private boolean isModalContainerVisible() {
        // Modal mode is judged from the modal panel's visibility, not from the player's own mode
        // flag.
        return modalPlayerPanel.getVisibility() == View.VISIBLE;
    }
    private boolean isTouchInsideView(View targetView, MotionEvent ev) {
        // Strict comparisons, so a touch exactly on an edge counts as outside; the event's
        // coordinates are compared directly with the player's getLeft/getRight/getTop/getBottom.
        return   ev.getX() > targetView.getLeft() &&
                ev.getX() < targetView.getRight() &&
                ev.getY() > targetView.getTop() &&
                ev.getY() < targetView.getBottom();
    }
    private boolean isPlayerLayoutBusy() {
        // Each link of the chain is null-checked, so a missing player or layout counts as not
        // busy.
        return playerView != null
                && playerView.getTvingPlayerLayout() != null
                && playerView.getTvingPlayerLayout().isBusy();
    }

    /**
     * 모달 플레이어화면으로 변경
     */
    private void showModalPlayer(boolean autoPlay, boolean animate) {
        // Without a player there is nothing to move; an already visible modal panel means modal
        // mode is shown, which stops the player being reattached twice.
        if (playerView == null) return;
        if (modalPlayerPanel.getVisibility() == View.VISIBLE) return;

        // The player must leave its current host before addView, because a view can have only one
        // parent.
        detachPlayerFromParent();
        playerHost.addView(playerView);

        playerView.setModalPlayMode(true);

        //플레이어 바 설정
        if (seekBar != null)
            seekBar.setVisibility(VISIBLE);
        // Tint is reapplied on each switch to modal mode, right after the bar becomes visible.
        applySeekBarTint();

        if (autoPlay) resumePlayer();

        //영화관 섹션 화면갱신
        refreshMovieFragment();

        //트레킹 클래스
        activity.onPlayerModalShown();

        // When animated, the normal panel slides down and its end listener calls
        // setComponentsVisibility(true); without animation the modal components appear at once.
        if (animate) {
            normalPlayerPanel.clearAnimation();
            normalPlayerPanel.startAnimation(getSlideDownAnimation());
        } else {
            setComponentsVisibility(true);
        }
    }

    /**
     * Calls onPlayerSwipeRight on every fragment implementing PlayerAwareFragment; it returns
     * early when there is no fragment manager.
     */
    private void notifyFragmentsSwipeRight(int direction) {
        if (mFragmentManager == null) {
            return;
        }

        final List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {

            for(Fragment fragment : fragments) {
                if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                    net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment tragetFragment = (net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) fragment;
                    tragetFragment.onPlayerSwipeRight(direction);
                }
            }
        }
    }

    /**
     * Mirror of the right-swipe notifier, calling onPlayerSwipeLeft on the same fragments.
     */
    private void notifyFragmentsSwipeLeft(int direction) {
        if (mFragmentManager == null) {
            return;
        }

        final List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {

            for(Fragment fragment : fragments) {
                if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                    net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment tragetFragment = (net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) fragment;
                    tragetFragment.onPlayerSwipeLeft(direction);
                }
            }
        }
    }

    /**
     * 플레이어 영역에서 좌우 스와이프 시 프래그먼트에 알림
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // playerView 영역 내 터치일 때만 가로 스와이프 감지
        if (playerView != null && isTouchInsideView(playerView, ev)) {
            // Any exception in swipe detection is swallowed, so super.dispatchTouchEvent always
            // receives the event.
            try {
                switch(ev.getAction()) {
                    case MotionEvent.ACTION_DOWN :
                        // The down point is stored only when the touch starts inside the player
                        // and is compared against the matching up event below.
                        mTouchDownX = ev.getX();
                        mTouchDownY = ev.getY();
                        break;
                    case MotionEvent.ACTION_UP :
                        // Swipes count only in portrait. Example: down at (100, 300) and up at
                        // (600, 350) gives diffX 500 and diffY 50; 500 beats both 50 and the 400
                        // px threshold, so fragments receive a right swipe with direction 1.
                        if (playerView != null && playerView.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                            float diffX = ev.getX() - mTouchDownX;
                            float diffY = ev.getY() - mTouchDownY;
                            if (Math.abs(diffX) > Math.abs(diffY)
                                    && Math.abs(diffX) > 400.0F
                                    && !isPlayerLayoutBusy()) {
                                if (diffX > 0) {
                                    notifyFragmentsSwipeRight(1);
                                } else {
                                    notifyFragmentsSwipeLeft(1);
                                }
                            }
                        }
                        break;
                }
            } catch (Exception e) {
            }
        }
        // Detection only observes the event and never consumes it, so child views still get every
        // touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 일반화면으로 변경
     */
    private void showNormalPlayer(boolean autoPlay, boolean animate) {
        // Size is reset before the player is added; unlike showModalPlayer, this has no guard
        // against already being in normal mode.
        applyNormalPlayerLayout();

        if (playerView != null) {
            detachPlayerFromParent();
            // Reuses the same player instance, so playback state carries over between the two
            // hosts.
            normalPlayerHost.addView(playerView);

            playerView.setModalPlayMode(false);

            if (seekBar != null)
                seekBar.setVisibility(GONE);

            if (autoPlay) resumePlayer();
        }

        // Components switch at once; the slide-up animation below plays over a panel that is
        // already visible.
        setComponentsVisibility(false);

        // Movie info, style section and style settings fragments are refreshed on each switch to
        // normal mode, the same three resumePlayer refreshes.
        notifyMovieInfoRefresh();

        //컨텐츠 섹션 화면갱신
        notifyStyleSectionActivated();
        // 컨텐츠 기본 섹션 화면갱신
        notifyStyleSettingsShown();

        //트레킹 클래스
        activity.onPlayerModalHidden();

        // The slide-up starts the panel one full height below its place and moves it to its final
        // position.
        if (animate) {
            normalPlayerPanel.clearAnimation();
            normalPlayerPanel.startAnimation(getSlideUpAnimation());
        }
    }
    private void detachPlayerFromParent() {
        try {
            if (playerView != null && playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeAllViews();
            }
        } catch(Exception e) { }
    }
    private void refreshMovieFragment() {               // 영화 프래그먼트 갱신
        // Only the first MoviePlayerFragment found is told that modal mode was shown.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fr : fragments) {
                if (fr instanceof MoviePlayerFragment) {
                    ((MoviePlayerFragment) fr).onModalPlayerShown();
                    break;
                }
            }
        }
    }
    private void notifyMovieInfoRefresh() {             // 영화 정보 프래그먼트 갱신
        // Searches only the child fragments of ParentFragment instances and stops at the first
        // MovieInfoFragment.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ParentFragment) {
                    List<Fragment> childFragments = fragment.p().getFragments();
                    for (Fragment childFragment : childFragments) {
                        if (childFragment instanceof MovieInfoFragment) {
                            ((MovieInfoFragment) childFragment).refreshMovieInfo();
                            return;
                        }
                    }
                }
            }
        }
    }
    /**
     * Looks for a StyleSettingsFragment under either a ParentFragment or a ChildFragmentHost and
     * refreshes only the first one found.
     */
    private void notifyStyleSettingsShown() {          // 설정 화면 알림
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ParentFragment) {
                    List<Fragment> childFragments = fragment.p().getFragments();
                    for (Fragment childFragment : childFragments) {
                        if (childFragment instanceof StyleSettingsFragment) {
                            ((StyleSettingsFragment) childFragment).refreshPlayerState();
                            return;
                        }
                    }
                } else if (fragment instanceof ChildFragmentHost) {
                    List<Fragment> childFragments = fragment.v().getFragments();
                    for (Fragment childFragment : childFragments) {
                        if (childFragment instanceof StyleSettingsFragment) {
                            ((StyleSettingsFragment) childFragment).refreshPlayerState();
                            return;
                        }
                    }
                }
            }
        }
    }
    private void applySeekBarTint() {                   // SeekBar 틴트 (안드로이드 버전 분기)
        // The progress tint list exists from Lollipop on; older versions get a replacement
        // progress drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_progress_continue)));
        } else {
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.player_seekbar));
        }
    }

    @Override
    public void onPlayerOrientationChanged(boolean isPortrait) {
        // Forwards the orientation flag unchanged to every PlayerAwareFragment.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                    ((net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) fragment).onPlayerOrientationChanged(isPortrait);
                }
            }
        }
    }
    private void notifyStyleSectionActivated() {        // 컨텐츠 섹션 이벤트
        // Same search pattern as the movie-info refresh, looking for the first
        // StyleSectionFragment.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ParentFragment) {
                    List<Fragment> childFragments = fragment.p().getFragments();
                    for (Fragment childFragment : childFragments) {
                        if (childFragment instanceof StyleSectionFragment) {
                            ((StyleSectionFragment) childFragment).refreshPlayerState();
                            return;
                        }
                    }
                }
            }
        }
    }
    private ViewGroup getCurrentPlayerContainer() {     // 현재 레이어 분기
        // New players land in the modal host while the modal panel is visible and in the normal
        // host otherwise.
        return isModalContainerVisible() ? playerHost : normalPlayerHost;
    }
    /**
     * Assigned once in initView; moved hosts always refer back to this container.
     */
    private ViewGroup normalPlayerHost;
    private void createPlayer() {
        // Any previous player is stopped and released first, so only one instance exists.
        releasePlayer();

        // The container is chosen before the new player exists, so the current panel visibility
        // decides where it is added.
        ViewGroup targetLayer = getCurrentPlayerContainer();
        if (targetLayer == null) return;

        detachPlayerFromParent();

        playerView = new CNPlayerView(getContext());
        playerView.setOnPlayerViewTouchEventListener(this);
        playerView.setOnPlayerViewProgressEventListener(this);     // 재생 진행도 정보
        playerView.setOnPlayerViewChangeModeListener(this);        // 일반화면,모달화면 변경 이벤트
        playerView.setOnPlayerFinishListener(this);                // 플레이어 종료 처리
        playerView.setOnPlayerViewAdStatusEventListener(this);     // 광고 상태 이벤트
        // The path stored through setHistoryPath is copied into the player only here, so it must
        // be set before createPlayer to reach that player.
        playerView.setHistoryPath(historyPath);
        // This view answers each player callback and also supplies the companion ad layout through
        // getAdProxyManagerCompanionAdLayout.
        playerView.setOnAdProxyManagerCompanionAdEventListener(this);     // 컴패니언 광고 리스너

        targetLayer.addView(playerView);
        SurfaceView sv = playerView.getSurfaceView();
        // Places the video surface above other surface views in the window while staying behind
        // the window itself.
        if (sv != null) sv.setZOrderMediaOverlay(true);
        // A fresh player starts with the play toggle usable; onAdStatusChanged may disable it
        // later.
        if (playToggleButton != null) playToggleButton.setEnabled(true);
    }

    private void applyNormalPlayerLayout() {
        // Applied on each switch to normal mode, and on screen size changes while no active player
        // is in normal mode.
        ViewUtils.applyLayoutParams(normalPlayerHost, ViewGroup.LayoutParams.MATCH_PARENT, 203, 0, 0, 0, 0);
    }


    /**
     * 모달/일반화면에 따른 구성요소 표시 (상단 여백은 일반화면일때만 설정)
     * @param isModalMode
     */
    private void setComponentsVisibility(boolean isModalMode) {
        // Modal mode shows the modal panel, overlay layer and bottom menu and hides the normal
        // panel.
        if (isModalMode) {
            normalPlayerPanel.setVisibility(View.GONE);
            modalPlayerPanel.setVisibility(View.VISIBLE);
            modalOverlayLayer.setVisibility(View.VISIBLE);
            bottomTabBar.setVisibility(View.VISIBLE);
        } else {
            // The padding view is looked up only on the first switch to normal mode; until then
            // setStatusbarPaddingViewVisibility finds the field null and does nothing.
            statusbarPaddingView = findViewById(R.id.statusbar_padding);
            if (statusbarPaddingView != null && statusbarPaddingView.getLayoutParams() != null) {
                statusbarPaddingView.getLayoutParams().height = activity.getStatusBarHeight(); // 스테이터스 바 높이
            }

            // Normal mode hides the modal panel and bottom menu but leaves the overlay layer's
            // visibility unchanged.
            normalPlayerPanel.setVisibility(View.VISIBLE);
            modalPlayerPanel.setVisibility(View.GONE);

            bottomTabBar.setVisibility(View.GONE);
        }
    }

    /**
     * 플레이어 SeekBar 진행 수치 갱신
     */
    @Override
    public void onPlaybackProgress(boolean playing, int bufferedPosition, int currentPosition, int duration) {
        // Max is set before progress so the progress is checked against the new range. Example:
        // duration 3600000 and position 60000 puts the thumb at one sixtieth of the bar. The
        // buffered position is not used.
        seekBar.setMax(duration);
        seekBar.setProgress(currentPosition);

        //플레이버튼 갱신
        if (playToggleButton != null) playToggleButton.setSelected(isPlaying());

        // 영화관 섹션 쪽 화면 갱신
        refreshMovieProgress();
    }

    public void refreshMovieProgress() {
        // Unlike the modal-shown refresh, every MoviePlayerFragment is notified, not just the
        // first.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MoviePlayerFragment) {
                    ((MoviePlayerFragment) fragment).onPlayerProgressUpdated();
                }
            }
        }
    }

    @Override
    public void onPlayerStarted() {
        // Returns early when there is no fragment manager, then notifies every PlayerAwareFragment
        // that playback started.
        if (mFragmentManager == null) {
            return;
        }
        final List<Fragment> fragments = mFragmentManager.getFragments();
        {
            if (fragments != null && fragments.size() > 0) {

                for(Fragment fragment : fragments)
                {
                    if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                        net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment tragetFragment = (net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment)fragment;
                        tragetFragment.onPlayerStarted();
                    }
                }

            }
        }
    }

    @Override
    public void onScreenSizeChanged(boolean changed) {
        if (playerView != null) {
            // The normal layout is reapplied only when the player is in normal mode and not
            // active, then the player gets its own size notification.
            if (!playerView.isModalPlayMode() && !hasActivePlayer()) {
                applyNormalPlayerLayout();
            }
            playerView.onScreenSizeChanged(changed);
        }
    }

    @Override
    public void onPlayStateChanged() {
        // Fragments are notified first, then the toggle is synced; with no player it shows as not
        // playing.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                    ((net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) fragment).onPlayStateChanged();
                }
            }
        }
        if (playToggleButton != null) {
            if (playerView != null) {
                playToggleButton.setSelected(playerView.isPlaying());
            } else {
                playToggleButton.setSelected(false);
            }
        }
    }

    @Override
    public void onPlayerMessage(String message) {
        if (mFragmentManager == null) {
            return;
        }
        // Passes the player's message text unchanged to every PlayerAwareFragment.
        final List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                    ((net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) fragment).onPlayerMessage(message);
                }
            }
        }
    }

    /**
     * 플레이어 텍스트 출력 용도 (하단에 선언된 뷰의 Text 변경 처리)
     * @param channelTitle
     * @param contentTitle
     */
    @Override
    public void setTitleText(String channelTitle, String contentTitle) {

        // An empty value on either side clears both labels but leaves their visibility as it was.
        if (TextUtils.isEmpty(channelTitle) || TextUtils.isEmpty(contentTitle)) {
            channelTitleLabel.setText("");
            channelNameLabel.setText("");
            return;
        }

        // Equal titles are shown once: the channel label is hidden and the content title alone is
        // displayed.
        if (channelTitle.equals(contentTitle)) {
            channelTitleLabel.setText(contentTitle);
            channelNameLabel.setVisibility(GONE);
            channelTitleLabel.setVisibility(VISIBLE);
        } else {
            channelNameLabel.setText(channelTitle);
            channelTitleLabel.setText(contentTitle);
            channelNameLabel.setVisibility(VISIBLE);
            channelTitleLabel.setVisibility(VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_root_modal_container:
                // Returns to normal mode only from a visible modal panel, and keeps playing if
                // playback was running.
                if (isModalContainerVisible()) {
                    showNormalPlayer(isPlaying(), true);
                }
                break;
            case R.id.video_overlay_close_container:
                closePlayer();
                break;
            case R.id.video_overlay_toggle_container:
                // The toggle container is ignored while the button is disabled, which happens
                // during ads.
                if (playToggleButton.isEnabled()) {
                    if (isPlaying()) {
                        pausePlayer();
                    } else {
                        resumePlayer();
                    }
                }
                break;
            case R.id.menuHome:
                // Bottom menu taps are passed to the activity with the tapped image view.
                activity.onClickMenu(menuHome);
                break;
            case R.id.menuCategory:
                activity.onClickMenu(menuCategory);
                break;
            case R.id.menuSearch:
                activity.onClickMenu(menuSearch);
                break;
            case R.id.menuHistory:
                activity.onClickMenu(menuHistory);
                break;
        }
    }

    @Override
    public void onModeChanged(boolean isNormalMode) {
        // Mode changes requested by the player are animated and keep the current play state.
        if(isNormalMode){
            showNormalPlayer(isPlaying(), true);
        } else {
            showModalPlayer(isPlaying(), true);
        }
    }


    // 컨텐츠 재생 종료 후 플레이어 종료 처리
    @Override
    public void onPlayerFinished() {
        // End of content closes the player just as the close button does.
        closePlayer();
    }

    @Override
    public float getTransitionValue() {
        // Reports 1 while the normal panel is visible and 0 otherwise, with no values in between.
        return ((normalPlayerPanel.getVisibility() == View.VISIBLE) ? 1 : 0);
    }

    @Override
    public void updatePlayerLayout() {

        // Leaves the layout unchanged while a player is active.
        if (hasActivePlayer()) return;

        try {
            ViewGroup targetContainer = getCurrentPlayerContainer();
            if (targetContainer == null) {
                return;
            }

            ViewGroup.LayoutParams layoutParams = targetContainer.getLayoutParams();
            if (layoutParams == null) {
                return;
            }

            // 세로일때 16:9 비율 적용
            if (playerView.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                // Phones that are not landscape devices use the shorter screen side, so the width
                // stays the portrait width even when the screen reports the long side.
                if (!DeviceTypeUtil.isTablet(activity) && !DeviceTypeUtil.isLandscapeDevice(activity)) {
                    layoutParams.width = Math.min( ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity) );
                } else {
                    layoutParams.width = ScreenUtil.getScreenWidth(activity);
                }
                // Integer math for 16:9. Example: width 1080 gives 1080 * 9 = 9720, divided by 16
                // is 607 after truncating 607.5.
                layoutParams.height = layoutParams.width * 9 / 16;
                setStatusbarPaddingViewVisibility(View.VISIBLE);
            } else {
                // Outside portrait the container fills its parent and the status bar padding is
                // hidden.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setStatusbarPaddingViewVisibility(View.GONE);
            }
            targetContainer.invalidate();
        } catch (Exception e) {
            // Layout errors are only logged, leaving the container as it was.
            Logger.error(e.getMessage());
        }
    }

    /**
     * 채널 변경 시 프래그먼트에 알림
     * @param channelInfo
     */
    @Override
    public void onChannelChanged(final CNChannelInfo channelInfo) {
        // Passes the channel info unchanged to every PlayerAwareFragment.
        final List<Fragment> fragments = mFragmentManager.getFragments();
        {
            if (fragments != null && fragments.size() > 0) {

                for(Fragment fragment : fragments)
                {
                    if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                        net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment tragetFragment = (net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment)fragment;
                        tragetFragment.onChannelChanged(channelInfo);
                    }
                }

            }
        }
    }

    @Override
    public void onAdStatusChanged(boolean playing) {

        // The player's ad state is updated only while the player is active; the seek bar goes back
        // to 0 when an ad starts playing.
        if (playerView != null && playerView.isActive()) {
            playerView.updateAdState(true);
            if (playing && seekBar != null) {
                seekBar.setProgress(0);
            }
        }

        if (playToggleButton != null) {
            // The toggle is disabled while an ad plays and enabled again when it stops, which
            // gates the toggle branch in onClick.
            playToggleButton.setEnabled(!playing);
        }
    }

    @Override
    public void onAdPlaybackStarted() {
        // Tells every PlayerAwareFragment that ad playback started.
        final List<Fragment> fragments = mFragmentManager.getFragments();
        {
            if (fragments != null && fragments.size() > 0) {

                for(Fragment fragment : fragments)
                {
                    if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                        net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment tragetFragment = (net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment)fragment;
                        tragetFragment.onAdPlaybackStarted();
                    }
                }
            }
        }
    }

    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        // Passes the fullscreen flag to every PlayerAwareFragment.
        final List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                    ((net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) fragment).onFullscreenChanged(fullscreen);
                }
            }
        }
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
    }

    @Override
    public void onPlayerRestarted() {
        // Returns early when there is no fragment manager, then notifies every PlayerAwareFragment
        // of the restart.
        if (mFragmentManager == null) {
            return;
        }
        final List<Fragment> fragments = mFragmentManager.getFragments();
        {
            if (fragments != null && fragments.size() > 0) {

                for(Fragment fragment : fragments)
                {
                    if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                        net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment tragetFragment = (net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment)fragment;
                        tragetFragment.onPlayerRestarted();
                    }
                }

            }
        }
    }

    /**
     * 일반 재생 요청
     * @param siteCode
     * @param contentCode
     * @param secureYn
     * @param orientationPlayer
     */
    @Override
    public void playContent(int siteCode, String contentCode, String secureYn, int orientationPlayer) {
        // A normal play request is forwarded with isModal false.
        playContentInternal(siteCode, contentCode, secureYn, orientationPlayer, false);

    }


    /**
     * 플레이어 일시정지
     */
    @Override
    public void pausePlayer() {
        // 플레이어 토글 버튼 선택 해제
        if (playToggleButton != null) {
            // The toggle is deselected before pausing, so the button changes even when there is no
            // player.
            playToggleButton.setSelected(false);
        }

        if (playerView != null) {
            playerView.pausePlay();
        }
    }

    public void resumePlayer() {
        // When playback is not allowed, the activity shows its mobile network alert and the player
        // is left as it is.
        if (isLteWatchAllowed()) {
            if (playToggleButton != null) {
                playToggleButton.setSelected(true);
            }

            if (playerView != null) {
                playerView.resumePlay();
            }

            // The same three fragment refreshes as showNormalPlayer, so those screens reflect the
            // resumed state.
            notifyMovieInfoRefresh();
            notifyStyleSectionActivated();
            notifyStyleSettingsShown();
        } else {
            activity.showMobileNetworkAlert();
        }
    }

    /**
     * 플레이어 화면 닫음
     */
    @Override
    public void closePlayer() {
        //플레이어 화면 닫음
        if (playerView != null) {
            // Detaching empties the current host before release; the panels are then reset to the
            // initial layout from initView.
            detachPlayerFromParent();
            releasePlayer();
        }

        normalPlayerPanel.setVisibility(View.GONE);
        modalPlayerPanel.setVisibility(View.GONE);
        bottomTabBar.setVisibility(View.VISIBLE);

        // The activity hears that the modal is hidden at once, and hears onPlayerClosed 300 ms
        // later, posted on this view.
        activity.onPlayerModalHidden();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check guards the delayed callback, which runs after this method has
                // returned.
                if (activity != null)
                    activity.onPlayerClosed();
            }
        }, 300);

    }

    //모달 재생 요청
    @Override
    public void playModalContent(int sitecode,String contentCode,String historyPath){
        mModalPlayRequested.set(true);
        // Keeps the current player's orientation, or uses portrait when no player exists.
        final int viewType = playerView != null ? playerView.getOrientation() : Configuration.ORIENTATION_PORTRAIT;
        playContentInternal(sitecode, contentCode, historyPath, viewType, true);
    }

    @Override
    public CNPlayerView getPlayerView() {
        // May return null before showFragmentContent or after closePlayer.
        return playerView;
    }

    /**
     * 프래그먼트 교체 후 플레이어 생성
     * @param fragment
     * @param isFloatFragment
     * @param playerState
     * @param resumePlayerIfNotRequested
     */
    @Override
    public void showFragmentContent(Fragment fragment, boolean isFloatFragment, int playerState, boolean resumePlayerIfNotRequested) {
        // The fragment is swapped into R.id.fragment_container only when both the manager and the
        // fragment exist; the flag below is set either way.
        if (mFragmentManager != null && fragment != null) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.p(R.id.fragment_container, fragment);
            fragmentTransaction.i();
        }
        mFragmentTransactionRequested.set(isFloatFragment);

        // The check uses the flag just set, so a non-float fragment change always recreates the
        // player.
        if (shouldSkipForState(playerState)) {
            return;
        }
        // The new player always starts in the normal host, with no autoplay and no animation.
        createPlayer();
        showNormalPlayer(false, false);
    }

    @Override
    public void playContentInternal(int isChannel, String contentCode, String historyPath, int orientation, boolean isModal) {
        // Nothing happens without a player, so createPlayer must have run first.
        if (playerView != null) {
            mFragmentTransactionRequested.set(isModal);

            // A player with no content code starts fresh; one already holding content is reset and
            // then switched to the new code.
            if (TextUtils.isEmpty(playerView.getContentCode())) {
                if (isModal) {
                    playerView.startModalContent(isChannel, contentCode, orientation, true, true);
                } else {
                    playerView.startContent(isChannel, contentCode, orientation);
                }
            }
            else{
                playerView.resetContent();
                playerView.changeContent(isChannel, contentCode, orientation, true, isModal);
            }

            // The bar is zeroed for the new content until the next progress callback arrives.
            if (seekBar != null)
                seekBar.setProgress(0);
        }
    }

    @Override
    public void onPlayerTouch(MotionEvent event) {
        // -
    }

    @Override
    public void onPlayerPrepared() {
    }

    @Override
    public void onPlayerStopped() {
    }

    @Override
    public ViewGroup getAdProxyManagerCompanionAdLayout() {
        // Returns the first PlayerAwareFragment's companion layout, which may itself be null, or
        // null when there is no such fragment.
        if (mFragmentManager == null) {
            return null;
        }
        final List<Fragment> fragments = mFragmentManager.getFragments();
        {
            if (fragments.size() > 0) {
                for(Fragment fragment : fragments)
                {
                    if (fragment instanceof net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment) {
                        return ((net.cj.cjhv.gs.tving.view.scaleup.PlayerAwareFragment)fragment).getCompanionAdLayout();
                    }
                }
            }
        }
        return null;
    }
    private Animation getSlideDownAnimation() {
        // Moves the panel from its place down by 100% of its own height.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(300L);
        // Without fill-after the panel snaps back at the end, but the end listener has already
        // switched it to GONE via modal mode.
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setComponentsVisibility(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    private Animation getSlideUpAnimation() {
        // Starts one full own height lower and slides up into place over 300 ms, with no end
        // listener.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300L);
        animation.setFillAfter(false);
        return animation;
    }

    @Override
    public void setHistoryPath(String path) {
        // Affects only players created after this call, since createPlayer copies the value.
        historyPath = path;
    }

    public void setStatusbarPaddingViewVisibility(int visibility) {
        // Has no effect until normal mode has been shown once and the padding view is looked up.
        if (statusbarPaddingView != null) {
            statusbarPaddingView.setVisibility(visibility);
        }
    }
}
