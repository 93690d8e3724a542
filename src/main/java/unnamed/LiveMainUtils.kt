/*
 * Builds the live main screen in Compose by collecting state from the menu, schedule and video
 * view models, the player and the network monitor. It derives the stream and playback info for the
 * selected menu and sends each change back to the menu view model as an event. Side effects from
 * the three view models are collected in lifecycle-keyed effects that drive popups, navigation,
 * toasts and the bottom sheet. The player is attached to the view manager while composed and
 * detached on dispose. The two top-level helpers scroll the menu pager to a tab by menu type, or
 * fall back to the first tab.
 */
package unnamed

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.intro.model.provision.MenuType
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 라이브 메인 Composable
 */
@Composable
fun LiveMainContent(
    player: TvingExoPlayer,
    playerViewManager: PlayerViewManager,
    adPlayer: OutStreamAdPlayer,
    onNavigate: (Any) -> Unit,
    modifier: Modifier = Modifier,
    menuViewModel: LiveMenuViewModel = hiltViewModel(),
    scheduleViewModel: ScheduleViewModel = hiltViewModel(),
    videoViewModel: VideoViewModel = hiltViewModel()
) {
    // Long-running effects read this holder, so they always call the latest onNavigate without
    // being restarted.
    val currentOnNavigate = rememberUpdatedState(onNavigate)

    val context = LocalContext.current
    // The context must resolve to an Activity; the non-null assertion throws otherwise.
    val activity = context.findActivity()!!
    val playScreen = LocalPlayScreen.current
    val volume = LocalVolume.current
    // With no keys, the entry point lookup runs once while this composable stays in composition.
    val liveNavigator = remember {
        EntryPointAccessors.fromApplication(activity.applicationContext, LiveNavigatorEntryPoint::class.java)
            .liveNavigator()
    }
    val authGateExecutor = LocalAuthGateExecutor.current
    val networkMonitor = LocalNetworkMonitor.current
    val networkEvents = LocalNetworkEvents.current
    val livePreference = remember {
        EntryPointAccessors.fromApplication(activity.applicationContext, LivePreferenceEntryPoint::class.java)
            .livePreference()
    }
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberLiveBottomSheetState(null)
    val bottomSheetController = remember { SheetController(bottomSheetState) }
    val popupState = remember { LivePopupState() }
    // The same map instance is shared by collectLiveEffects and LiveMainScreen, so views added by
    // one are visible to the other.
    val playerViews = remember { LinkedHashMap<Any, Any>() }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // 1. 메뉴·스케줄·북마크·화면 상태 수집
    val uiState = menuViewModel.uiState.collectAsState()
    val scheduleState = scheduleViewModel.uiState.collectAsState()
    val bookmarkState = videoViewModel.uiState.collectAsState()
    val playScreenState = playScreen.screenState.collectAsState()
    val isNetworkLost = networkMonitor.networkState.collectAsState().value is NetworkLost
    val isPlaying = player.isPlaying.collectAsState()
    // With an initial value of true, the first frame treats the network as available until the
    // flow emits.
    val isNetworkAvailable =
        networkMonitor.networkState.map { it !is NetworkLost }.collectAsState(initial = true)

    // 2. 선택된 메뉴 기준 재생 정보 계산
    val selectedLiveMenu = (uiState.value as? LiveMenuUiState)?.selected
    val currentSelectedMenu = rememberUpdatedState(selectedLiveMenu)
    // syncPlayerVolume keeps running across recompositions and reads the current lost-network flag
    // through this holder.
    val currentNetworkLost = rememberUpdatedState(isNetworkLost)
    val currentMenuName = selectedLiveMenu?.menuName ?: ""
    val channelType = selectedLiveMenu?.channelType ?: ""
    // Playable needs a selected menu, its isPlayable flag and a supported channel type; with no
    // selection, channelType is empty and the result is false.
    val isChannelPlayable =
        selectedLiveMenu != null && selectedLiveMenu.isPlayable && ChannelType.isSupported(channelType)
    val isIncludedMenu = selectedLiveMenu?.includedMenuNames?.contains(currentMenuName) == true
    // Player stream info is collected only for a named, playable menu; otherwise the empty flow
    // leaves the collected value null.
    val streamInfoFlow =
        if (currentMenuName.isNotBlank() && isChannelPlayable) player.streamInfoFlow else emptyFlow()
    // A preset value is used only when a menu is selected but not playable, and it takes
    // precedence over collected info.
    val presetStreamInfo =
        if (isChannelPlayable || selectedLiveMenu == null) null else selectedLiveMenu.streamInfo
    val playbackState = player.playbackState.collectAsState()
    val mediaState = player.mediaState.collectAsState()
    val isPrepared = player.isPrepared.collectAsState()
    val isBuffering = player.isBuffering.collectAsState()

    // 메뉴가 바뀌면 스트림 정보를 새로 수집
    val collectedStreamInfo = remember(currentMenuName) { mutableStateOf<StreamInfo?>(null) }
    // A change of either key cancels the previous collection and starts a new one.
    LaunchedEffect(currentMenuName, streamInfoFlow) {
        streamInfoFlow.collect { collectedStreamInfo.value = it }
    }
    val streamInfo = presetStreamInfo ?: collectedStreamInfo.value

    // Every input is a key, so the derived state is recreated whenever any of them changes.
    val playbackInfo = remember(
        currentMenuName,
        playbackState.value,
        mediaState.value,
        isPrepared.value,
        isBuffering.value,
        isChannelPlayable,
        isIncludedMenu,
        streamInfo
    ) {
        derivedStateOf {
            LivePlaybackInfo(
                currentMenuName,
                isChannelPlayable,
                isIncludedMenu,
                streamInfo,
                playbackState.value,
                mediaState.value,
                isPrepared.value,
                isBuffering.value
            )
        }
    }

    // Seeded once from the shared volume; later changes go through syncPlayerVolume.
    val volumeLevel = remember { mutableIntStateOf(volume.value.value) }
    val currentToast = remember { mutableStateOf<Toast?>(null) }
    // Cancels the last shown toast when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { currentToast.value?.cancel() }
    }

    // 3. 최초 진입 시 한 번 실행
    LaunchedEffect(Unit) {
        // A Unit key makes this run once per entry into composition, not on recomposition.
        menuViewModel.onEvent(LiveGlobalAuthGate)
    }

    LaunchedEffect(networkEvents) {
        observeNetworkEvents(networkEvents, menuViewModel)
    }

    // Fires on first composition with the initial value, and again on each change of availability.
    LaunchedEffect(isNetworkAvailable.value) {
        menuViewModel.onEvent(NetworkAvailabilityChanged(isNetworkAvailable.value))
    }

    LaunchedEffect(Unit) {
        applyLivePreference(livePreference, menuViewModel)
    }

    // 4. 라이프사이클 이벤트 처리
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        menuViewModel.onEvent(LiveScreenStarted)
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onLiveScreenResumed(player, menuViewModel)
    }

    LaunchedEffect(player) {
        preparePlayer(player)
    }

    // Restarts, and so reports again, whenever the playback info is replaced by a value not equal
    // to the previous one.
    LaunchedEffect(playbackInfo.value) {
        menuViewModel.onEvent(PlaybackInfoChanged(playbackInfo.value))
    }

    LaunchedEffect(isPlaying.value) {
        menuViewModel.onEvent(PlayingStateChanged(isPlaying.value))
    }

    LaunchedEffect(player, lifecycle) {
        // The selected menu is passed as an updated-state holder, so the observer sees the current
        // selection without restarting.
        observePlayerState(player, lifecycle, menuViewModel, currentSelectedMenu)
    }

    LaunchedEffect(player, volume, lifecycle) {
        syncPlayerVolume(volume, lifecycle, player, currentNetworkLost, volumeLevel)
    }

    // 5. 플레이어 뷰 연결
    DisposableEffect(player, playerViewManager) {
        // Attach and detach are paired, so a new player or manager key detaches the old player
        // before attaching again.
        playerViewManager.attach(player)
        onDispose { playerViewManager.detach(player) }
    }

    // 6. 뷰모델 사이드 이펙트 처리
    LaunchedEffect(lifecycle) {
        // Restarts only when the lifecycle changes; the updated-state holders passed in keep
        // callbacks and the toast reference current.
        collectLiveEffects(
            menuViewModel,
            lifecycle,
            coroutineScope,
            popupState,
            liveNavigator,
            context,
            authGateExecutor,
            activity,
            player,
            playerViewManager,
            playerViews,
            bottomSheetController,
            currentOnNavigate,
            currentToast
        )
    }

    // Keyed on the message, so an identical message arriving again does not retrigger the toast.
    LaunchedEffect(scheduleState.value.message) {
        showScheduleMessage(scheduleState, context, scheduleViewModel, currentToast)
    }

    LaunchedEffect(lifecycle) {
        collectScheduleEffects(scheduleViewModel, lifecycle, menuViewModel, coroutineScope, bottomSheetController)
    }

    LaunchedEffect(lifecycle) {
        collectBookmarkEffects(videoViewModel, lifecycle, context, currentToast)
    }

    // 메뉴 화면 UI
    CompositionLocalProvider(LocalLiveMainState provides menuViewModel.liveMainState) {
        LiveMainScreen(
            isNetworkLost,
            menuViewModel,
            modifier,
            uiState,
            playScreenState,
            playbackInfo,
            adPlayer,
            playScreen,
            context,
            playerViews,
            isNetworkAvailable
        )
    }

    val isDataLoaded = playScreenState.value.isDataLoaded
    val isPreview = playScreenState.value.mode == ScreenMode.PREVIEW
    // Falls back to a default AuthGate when no menu is selected.
    val currentGate = if (selectedLiveMenu != null) selectedLiveMenu.authGate else AuthGate()

    // 북마크 이벤트
    val onVideoEventIntent = remember(videoViewModel) { videoViewModel::onEvent }

    // 스케줄 이벤트
    val onScheduleIntent = remember(scheduleViewModel) { scheduleViewModel::onEvent }

    // 뷰모델 함수 상태갱신
    val onLiveMainIntent = remember(menuViewModel) { menuViewModel::onEvent }

    // The dismiss callback runs bottomSheetController.hide() inside a launched coroutine.
    ScreenContent(
        bottomSheetController,
        isDataLoaded,
        isPreview,
        scheduleState.value,
        onScheduleIntent,
        bookmarkState.value,
        onVideoEventIntent,
        null,
        currentGate,
        { coroutineScope.launch { bottomSheetController.hide() } },
        onLiveMainIntent
    )

    // Popup results are forwarded to the schedule view model.
    LivePopupHost(popupState) { scheduleViewModel.onEvent(it) }
}

/**
 * 지정한 메뉴 타입의 탭으로 스크롤하고, 메뉴 id가 있으면 함께 전달합니다.
 * 메뉴 목록이 로딩 중이면 100ms 간격으로 최대 10회 다시 확인합니다.
 */
suspend fun scrollToMenu(
    menuViewModel: LiveMenuViewModel,
    targetMenuType: MenuType,
    targetMenuId: String?,
) {
    // Up to 10 checks: each loading state waits 100ms, and return@repeat moves on to the next
    // check, so waiting lasts about one second at most.
    repeat(10) {
        when (val state = menuViewModel.uiState.value) {
            is LiveMenuLoading -> {
                delay(100L)
                return@repeat
            }

            is LiveMenuUiState -> {
                val normalIndex = state.menus.indexOfFirst {
                    it.menuType == targetMenuType
                }

                // If no tab matches the type, nothing scrolls and the function still returns
                // without the first-tab fallback.
                if (normalIndex >= 0) {
                    menuViewModel.onEvent(LiveMainPagerScroll(normalIndex))
                    // The menu id is sent only when it is neither null nor empty.
                    if (!targetMenuId.isNullOrEmpty()) {
                        menuViewModel.onEvent(SetSchemaBandType(targetMenuId))
                    }
                }
                // This returns from scrollToMenu itself, ending the loop.
                return
            }

            is LiveMenuError -> {
                // An error state falls back to the first tab, which resetMenuScroll skips unless
                // menus are present.
                resetMenuScroll(menuViewModel)
                return
            }
        }
    }

    // Reached only when all 10 checks found the list still loading.
    resetMenuScroll(menuViewModel)
}

/**
 * 메뉴 목록이 있으면 첫 번째 탭으로 스크롤합니다.
 */
fun resetMenuScroll(menuViewModel: LiveMenuViewModel) {
    // Only a loaded state with at least one menu scrolls; loading and error states do nothing.
    when (val state = menuViewModel.uiState.value) {
        is LiveMenuUiState -> {
            if (state.menus.isNotEmpty()) {
                menuViewModel.onEvent(LiveMainPagerScroll(index = 0))
            }
        }

        else -> Unit
    }
}
