package unnamed

import unnamed.BasePlayerController.Companion.pauseOrStop
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.R

/**
 * 숏폼 화면을 구성하는 Fragment.
 *
 * ViewPager2를 기반으로 숏폼 콘텐츠를 보여주며, 플레이어 상태와
 * Google Cast / 미러링 상태를 함께 관리한다.
 *
 * @see ShortsViewModel 숏폼 데이터 및 비즈니스 로직 관리
 * @see BasePlayerController 플레이어 기본 컨트롤러
 */
@AndroidEntryPoint
class ShortsFragment : HiltBaseFragment(4), LifecycleHolderProvider {

    // ================== DI 주입 영역 ==================

    /** Chromecast 연동 관리 */
    @Inject
    lateinit var googleCastManager: GoogleCastManager

    /** 화면 상태 제공 */
    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    /** 숏폼 플레이어 컨트롤러 */
    @Inject
    lateinit var player: BasePlayerController

    /** 플레이어 View 관리 */
    @Inject
    lateinit var playerViewManager: PlayerViewManager

    /** 상단 경로 상태 */
    @Inject
    lateinit var currentTopRouteHolder: LifecycleOwnerHolder

    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    /** 개발자 전용 설정 */
    @Inject
    lateinit var developerConfiguration: DeveloperConfiguration

    /** 현재 선택된 하단 메뉴 상태 */
    @Inject
    lateinit var currentMenuStateHolder: IntroMenuHolder

    @Inject
    lateinit var mediaSessionHolder: AuthGateNavigator

    /** 미러링 여부 판단에 사용 */
    @Inject
    lateinit var shortsNavigator: ShortsNavigator

    @Inject
    lateinit var playbackStateHolder: IdentificationNavigator

    @Inject
    lateinit var adPlaybackHolder: ProfileTokenProvider

    // ================== 속성 영역 ==================

    /** 화면 ViewBinding */
    lateinit var binding: ShortsPagerBinding

    var menuType: MenuType? = null

    private var pagerResetInProgress = false

    /** 새로고침 시 위치 복원을 위한 페이지 인덱스 */
    private var savedPageIndex: Int = 0

    /** 새로고침 시 위치 복원을 위한 미디어 코드 */
    private var savedBeginOffset: String? = null

    /** 현재 재생 경로 상태 */
    var currentRoute: ShortsRoute? = null

    var shouldResume = false

    /** Whether the prepared media starts playing once the player reports it ready (set on prepare). */
    var pendingRouteFlag = false

    /** Fragment 생명주기에 묶인 ViewModel 인스턴스 */
    val viewModel: ShortsViewModel by viewModels()

    /** The activity's shorts player state, shared with the other shorts screens. */
    val sharedViewModel: SharedViewModel by activityViewModels()

    fun shortsViewModel(): ShortsViewModel = viewModel

    /** Plays the playlist at [playlistUrl]: the feed loads it. */
    fun play(playlistUrl: String) {
        viewModel.load(playlistUrl)
    }

    /** Opens the auth gate for [action] over the screen, as the like button's gate opens. */
    fun launchAuthGate2(action: AuthGateAction) {
        mediaSessionHolder.showAuthGate(requireActivity().supportFragmentManager, action, false)
    }

    /** The shorts popup has closed: playback goes on. */
    fun onPopupClosed() {
        resumePlayback()
    }

    /** 하단 메뉴에서 진입한 경우 뒤로가기 처리 등록 */
    private val backPressHandler = BackPressHandler()

    /** The screen's back handling, which the menu events switch on outside the shorts menu. */
    val eventHandler: BackPressHandler get() = backPressHandler

    /** 생명주기 이벤트 전달 */
    private val lifecycleHolder = LifecycleHolder()

    /** 시스템 토스트 메시지 추적자 */
    private var toast: Toast? = null

    /** Activity 결과 수신 런처 */
    val resultLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        ShortsResultCallback(ShortsCallback(this, 0), StaticActionLambda(16), 0)
    )


    // ================== Lifecycle 메서드 ==================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so the player's view type and listener are in place before any view or
        // collector uses the player.
        player.useTransitionShortView(ShortsType.FEED)
        player.setPlayerListener(ShortsPlayerListener(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is bound to the lifecycle before the observer is registered, so the observer
        // receives events from this fragment.
        lifecycleHolder.attach(lifecycle)
        lifecycleHolder.registry.addObserver(ShortsLifecycleObserver(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_shorts, container, false)
        binding = ShortsPagerBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the listener and views that point into this view before it is destroyed, so the
        // player holds no stale references.
        player.setScreenChangeListener(null)
        playerViewManager.setSubtitleView(null)
        playerViewManager.setVideoView(null)
        super.onDestroyView()
    }

    /**
     * 선택된 위치의 아이템이 있고 현재 메뉴가 이 화면이면 재생을 재개한다.
     */
    override fun onStart() {
        super.onStart()
        // -1 means no selection. The lookup with getOrNull also guards against an index past the
        // end of the list.
        if (viewModel.currentIndex.value != -1) {
            if (viewModel.playlistItems.value.getOrNull(viewModel.currentIndex.value) != null && isBottomMenuShorts()) {
                resumePlayback()
            }
        }
    }

    /**
     * 재생 중인 경로가 있으면 정지 상태로 전환한다.
     */
    override fun onStop() {
        // Only a playing route is moved to the paused state. Other route states are kept through
        // stop.
        if (currentRoute is PlayingMedia) {
            updateRoute(AnalyticsContext.ShortsActionStart)
        }
        super.onStop()
    }

    // ================== 플레이어 제어 ==================

    /**
     * 재생 중이면 플레이어를 일시 중지한다.
     *
     * @param needsUpdateRoute 경로 상태도 정지로 갱신할지 여부
     */
    fun pausePlayer(needsUpdateRoute: Boolean) {
        if (player.isPlaying.value) {
            player.pause()
            if (needsUpdateRoute) {
                updateRoute(AnalyticsContext.ShortsActionStart)
            }
        }
    }

    /**
     * 재생 경로를 정지 상태로 바꾸고 플레이어를 초기화한다.
     */
    fun resetPlayback() {
        if (currentRoute is PlayingMedia) {
            updateRoute(AnalyticsContext.ShortsActionStart)
        }
        player.pauseOrStop()
        viewModel.setPlaybackEnabled(false)
    }

    /**
     * 현재 아이템 기준으로 재생을 재개하고 페이저 입력을 다시 허용한다.
     */
    fun resumePlayback() {
        // Resuming is skipped on a playback error or when no item is selected, so pager input
        // stays as it was.
        if (viewModel.errorState.value != null || viewModel.currentItem() == null) return
        viewModel.request(PlaybackRequest2)
        viewModel.setResumed(true)
        binding.shortsPlayerPager.isUserInputEnabled = true
        binding.layoutSwipeRefresh.isEnabled = true
        viewModel.setPlaybackEnabled(true)
        refreshCastRoute()
    }

    /**
     * 페이지 선택을 ViewModel에 전달한다.
     *
     * @param position 선택된 페이지 index
     */
    fun onPageSelected(position: Int) {
        TvingLog.d("ShortsPlayer", "onPageSelected $position")
        viewModel.onIndexChanged(position)
    }

    /**
     * 현재 상태에 맞춰 재생 경로를 갱신한다.
     *
     * - 미러링/캐스팅 중이면 안내 다이얼로그 표시
     * - 현재 미디어 기준으로 경로 전환
     */
    fun refreshCastRoute() {
        if (!isBottomMenuShorts()) return
        val topRoute = currentTopRouteHolder.topRoute.value
        if (topRoute !is ShortsType3 && topRoute !is ShortsTopRouteB) return
        // Does nothing while already playing or while playback is blocked, so repeated calls do
        // not restart playback.
        if (player.isPlaying.value || viewModel.isPlaybackBlocked.value) return
        if (isMirroringRestricted()) {
            showMirroringDialog()
            return
        }
        // Without a current media code in the player there is nothing to route.
        val mediaCode = player.mediaInfoState.value?.mediaCode ?: return
        // Media codes in the blocked set are never routed.
        if (viewModel.blockedMediaCodes.value.contains(mediaCode)) return
        player.stopAutoPlay()
        val route = currentRoute
        // The paused route for the same media is resumed with Switch rather than reopened, so the
        // first-play logging in openRoute does not run again.
        if (route is ShortsRouteAction && route.mediaCode == mediaCode) {
            updateRoute(AnalyticsContext.ShortsActionSwitch)
            return
        }
        // A new route opens only when there is none or the media has changed. A matching route in
        // any other state is left as is.
        if (route == null || route.mediaCode != mediaCode) {
            openRoute(mediaCode)
        }
    }

    /**
     * 페이저와 자식 Fragment, RecyclerView를 정리한 뒤 목록을 다시 불러온다.
     *
     * @param isFromStart true면 현재 위치와 미디어 코드를 저장해 둔다
     */
    fun reloadPages(keyword: String? = null, recreateUI: Boolean = false, isFromStart: Boolean = true) {
        if (isFromStart) {
            savedPageIndex = binding.shortsPlayerPager.currentItem
            // Saves the media code along with the index, so the restore can go by the media
            // itself. Null if nothing is selected.
            savedBeginOffset = viewModel.currentItem()?.mediaInfo?.mediaCode
        }
        else {
            savedPageIndex = 0
            savedBeginOffset = null
        }
        // Detaching the adapter first stops the pager from binding pages while the item fragments
        // below are removed.
        binding.shortsPlayerPager.adapter = null
        val itemFragments = childFragmentManager.fragments.filterIsInstance<ShortsItemFragment>()
        for (shortsItemFragment in itemFragments) {
            childFragmentManager.commit {
                remove(shortsItemFragment)
            }
        }
        // Runs the queued removals now, so no stale ShortsItemFragment is left attached when the
        // list reloads and new pages are created.
        childFragmentManager.executePendingTransactions()

        // ViewPager2 keeps its pages in an internal RecyclerView as child 0. Clearing its pool and
        // views drops recycled holders that still point at the removed fragments.
        val recyclerView = binding.shortsPlayerPager.getChildAt(0) as? RecyclerView
        recyclerView?.apply {
            adapter = null
            recycledViewPool.clear()
            removeAllViews()
            itemAnimator = null
            suppressLayout(false)
        }

        pagerResetInProgress = false
        playerViewManager.setSubtitleView(null)
        playerViewManager.setVideoView(null)
        viewModel.reloadPages(recreateUI, keyword)
    }


    /**
     * After a reload, moves the pager back to the page saved by [reloadPages]: the page of the saved
     * media code when it is still listed, else the saved index (within the new list). Runs once per save.
     */
    fun restoreSavedPage(items: List<ShortsPageItem>) {
        // Nothing saved (no reload since the last restore): the pager stays where it is.
        if (items.isEmpty() || (savedBeginOffset == null && savedPageIndex == 0)) return
        val code = savedBeginOffset
        val byCode = if (code != null) items.indexOfFirst { it.source?.mediaCode == code } else -1
        val index = (if (byCode >= 0) byCode else savedPageIndex).coerceIn(0, items.size - 1)
        savedBeginOffset = null
        savedPageIndex = 0
        if (index != binding.shortsPlayerPager.currentItem) {
            binding.shortsPlayerPager.post { binding.shortsPlayerPager.setCurrentItem(index, false) }
        }
    }

    companion object {
        const val PAGE_COUNT_UNSET = 0
    }

    // ================== Route 업데이트 ==================

    /**
     * 액션에 따라 현재 경로 상태를 바꾸고 플레이어에 액션을 전달한다.
     *
     * @param action 액션 타입
     */
    fun updateRoute(action: Any) {
        val route = currentRoute
        // With no current route every action leaves it null. The action is still sent to the
        // player below.
        currentRoute = if (route == null) {
            null
        } else when (action) {
            // Start moves the route to the paused action state, and Stop or Switch move it back to
            // playing. The media code is kept the same across every transition.
            AnalyticsContext.ShortsActionStart -> ShortsRouteAction(route.mediaCode)
            AnalyticsContext.ShortsActionStop, AnalyticsContext.ShortsActionSwitch -> PlayingMedia(route.mediaCode)
            AnalyticsContext.ShortsActionRestrict -> ShortsRouteSwitch(route.mediaCode)
            else -> route
        }
        player.sendAction(action)
    }

    /**
     * 주어진 미디어를 재생 중 경로로 설정한다.
     *
     * - "VT"로 시작하는 미디어의 첫 재생이면 별도 액션 전달
     */
    fun openRoute(currentShaarketSpec: String) {
        // The route is set before the first-play action, so updateRoute sees a non-null route and
        // maps it with the else branch.
        currentRoute = PlayingMedia(currentShaarketSpec)
        // The first-play action is sent at most once per ViewModel, and only for media codes
        // starting with "VT". The flag is set before updateRoute, so a re-entrant call cannot send
        // it twice.
        if (!viewModel.isFirstPlayLogged && currentShaarketSpec.startsWith("VT")) {
            viewModel.isFirstPlayLogged = true
            updateRoute(ShortsFirstPlayKind.SHORTS_FIRST_PLAY)
        }
        viewModel.onPlayStarted()
    }

    /**
     * 다른 미디어로 바뀌었을 때, 현재 경로가 플레이어의 미디어와 같으면 제한 상태로 전환한다.
     */
    fun onRouteChanged(currentMediaCode: String?) {
        val route = currentRoute ?: return
        // Routes already in the restricted state, or still on the media being switched to, are
        // left alone.
        if (route is ShortsRouteSwitch || route.mediaCode == currentMediaCode) return
        // Only restricts when the route's media is the one the player currently holds.
        if (route.mediaCode == player.mediaInfoState.value?.mediaCode) {
            updateRoute(AnalyticsContext.ShortsActionRestrict)
        }

    }

    /**
     * 현재 페이지 기준으로 페이저 상태를 맞추고,
     * 앞 1개 ~ 뒤 3개 아이템을 플레이어에 전달한다.
     */
    fun updatePagerState() {

        val nextInt = binding.shortsPlayerPager.currentItem
        viewModel.currentPosition.value = nextInt
        binding.shortsPlayerPager.isUserInputEnabled = true
        binding.layoutSwipeRefresh.isEnabled =
            !viewModel.swipeRefreshLocked.value || !screenStateProvider.screenState.value.isCovered
        // Preloads the window from one page before to three after the current page. For current
        // page 5 that is indices 4 to 8, clipped to the list bounds and skipping
        // ShortsDefaultPlayer items.
        val mediaItem = viewModel.playlistItems.value
            .mapIndexed { index, shortsItem2 -> index to shortsItem2 }
            .filter { (index, _) -> index in nextInt - 1..nextInt + 3 }
            .filter { (_, shortsItem) ->
                shortsItem.seekBarStatus != ShortsMarkerState.Hidden
            }.associate { (index, shortsItem) ->
                index to shortsItem.mediaInfo
            }
        player.preloadItems(nextInt, mediaItem)
    }


    /**
     * 미러링 제한 안내 다이얼로그를 표시한다.
     *
     * - 이미 표시 중이면 다시 띄우지 않음
     */
    fun showMirroringDialog() {
        // Pauses even when the dialog is already showing, so playback stays stopped under
        // mirroring.
        pausePlayer(true)

        // The tag check keeps to a single dialog on repeated calls.
        if (parentFragmentManager.findFragmentByTag("MIRRORING_DIALOG") != null) return
        TdsDialogFactory.newDialog(
            TdsDialogData(
                title = TdsDialogData.Title(getString(R.string.shorts_prohibit_mirroring_title), false),
                description = getString(R.string.shorts_prohibit_mirroring),
                primaryButtonAction = TdsDialogData.ButtonAction(
                    UiText.Raw(getString(R.string.common_confirm)),
                    ShortsDialogAction(this, 3)
                ),
            ),
            false,
            null,
            ShortsCallback(this, 1),
            0x4
        ).show(parentFragmentManager, "MIRRORING_DIALOG")
    }

    /**
     * 링크를 공유한다. 링크가 비어 있으면 아무것도 하지 않는다.
     */
    fun shareLink(link: String) {
        if (link.isEmpty()) {
            return
        }
        pausePlayer(true)
        FileFactory.shareText(requireContext(), link, null)
    }

    /**
     * 미러링 중이거나 Cast 세션이 연결되어 있으면 재생을 제한한다.
     */
    fun isMirroringRestricted(): Boolean {
        val isMirroring = shortsNavigator.appInfoSource.isDesktopModeEnabled(requireContext())
        // The Cast check is true only when a session exists and reports true. A null session
        // counts as unrestricted.
        return isMirroring || googleCastManager.getCurrentSession()?.isConnected == true
    }

    /**
     * 전달받은 하단 메뉴가 현재 선택된 메뉴인지 여부.
     */
    fun isBottomMenuShorts(): Boolean {
        // Both sides are compared by name. A missing argument is null and never matches.
        val bottomMenu = arguments?.getString("ARG_BOTTOM_MENU")
        val currentMenu = currentMenuStateHolder.homeMenu.value as MenuType
        return currentMenu.name == bottomMenu
    }

    /**
     * 현재 메뉴이면서 숏폼 탭("SHORTS")이 아닌지 여부.
     */
    fun isNotShortsMenu(): Boolean {
        val bottomMenu = arguments?.getString("ARG_BOTTOM_MENU")
        return isBottomMenuShorts() && bottomMenu != "SHORTS"
    }

    /**
     * 기본 토스트 메시지 출력 (string resource 기반).
     */
    fun showToast(resId: Int) {
        // Cancels the previous toast, so rapid calls replace the message instead of queueing it.
        toast?.cancel()
        toast = Toast.makeText(requireContext(), requireContext().getString(resId), Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun handle(owner: LifecycleOwner) {
        lifecycleHolder.bind(owner)
    }

    override fun getDispatcher(): LifecycleHolder = lifecycleHolder


    // ================== UI 바인딩 ==================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButtonHelper.observeFragmentLifecycle(this)
        val pinnedMediaCode: String? = arguments?.getString("ARG_PINNED_MEDIA_CODE")
        val shortsParams: String? = arguments?.getString("ARG_SHORTS_PARAMS")
        TvingLog.d("ShortsPlayer", "onViewCreated :: $pinnedMediaCode tag = $tag")
        val isShortsTabMenu = arguments?.getString("ARG_BOTTOM_MENU") == "SHORTS"
        val isNotShortsTab = !isShortsTabMenu
        // A missing screen name becomes an empty name instead of null.
        viewModel.screenInfo = ScreenName(arguments?.getString("ARG_SCREEN_NAME") ?: "")

        binding.composeView.setContent {
            ShortsScreen2(this, isNotShortsTab)
        }

        launchInLifecycle(FlowCollectLambda2(this, 3))

        /** swipeRefreshLayout 수동 새로고침 바인딩 */
        binding.layoutSwipeRefresh.setOnRefreshListener(ShortsRefreshListener(this))

        launchInLifecycle(FlowCollectLambda2(this, 4))

        backPressHandler.register(activity, lifecycle, null, ShortsCallback(this, 2))

        launchInLifecycle(FlowCollectLambda2(this, 1))
        launchInLifecycle(FlowCollectLambda2(this, 2))

        val sourcePageType = arguments?.getString("ARG_SOURCE_PAGE_TYPE")
        val serviceType = arguments?.getString("ARG_SERVICE_TYPE")
        viewModel.sourcePageType = sourcePageType
        viewModel.serviceType = serviceType
        // Records whether the argument was present at all, independent of its value.
        viewModel.hasSourcePageType = sourcePageType != null

        // Missing pinned media or params are passed as empty strings, so the key is always built.
        val requestKey = ShortsViewModel.buildPlaylistUrl(pinnedMediaCode ?: "", shortsParams ?: "")
        viewModel.load(requestKey)

        player.setScreenChangeListener(ShortsRefreshListener(this))

        launchInLifecycle(FlowCollectLambda2(this, 23))
        launchInLifecycle(FlowCollectLambda2(this, 24))
        launchInLifecycle(FlowCollectLambda2(this, 19))
        // These collectors use the view lifecycle's coroutine scope directly. The others go
        // through launchInLifecycle.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(block = FlowCollectLambda2(this, 10))
        viewLifecycleOwner.lifecycle.coroutineScope.launch(block = FlowCollectLambda2(this, 9))
        launchInLifecycle(FlowCollectLambda2(this, 14))
        launchInLifecycle(FlowCollectLambda2(this, 7))
        viewLifecycleOwner.lifecycle.coroutineScope.launch(block = FlowCollectLambda2(this, 21))
        launchInLifecycle(FlowCollectLambda2(this, 0))
        launchInLifecycle(FlowCollectLambda2(this, 11))
        launchInLifecycle(FlowCollectLambda2(this, 15))
        launchInLifecycle(FlowCollectLambda2(this, 18))
        launchInLifecycle(FlowCollectLambda2(this, 6))
        viewLifecycleOwner.lifecycle.coroutineScope.launch(block = FlowCollectLambda2(this, 22))
        launchInLifecycle(FlowCollectLambda2(this, 12))
        launchInLifecycle(FlowCollectLambda2(this, 16))
        launchInLifecycle(FlowCollectLambda2(this, 17))
        viewLifecycleOwner.lifecycle.coroutineScope.launch(block = FlowCollectLambda2(this, 13))
        launchInLifecycle(FlowCollectLambda2(this, 20))
        launchInLifecycle(FlowCollectLambda2(this, 8))
        launchInLifecycle(FlowCollectLambda2(this, 5))
    }
}
