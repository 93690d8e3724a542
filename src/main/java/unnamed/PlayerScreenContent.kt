/*
 * Renders the player screen as a composable lambda with two forms chosen by kind. Kind 0 wraps a
 * kind 1 instance, built with the same view model and callbacks, in ColorSchemeKey.Theme. Kind 1
 * collects several state flows from the fragment and its view models. It passes their current
 * values, together with the fragment's dependencies, to PlayerScreenLayout.PlayerScreen.
 */
package unnamed

class PlayerScreenContent(
    private val viewModel: PlayerFragment,
    private val callbacks: MediaInfo2,
    private val kind: Int,
) : Function2<Composer2, Int, Unit> {

    override fun invoke(composer: Composer2, revision: Int) {
        when (kind) {
            0 -> {
                val supportedSportsTypes = PlayerFragment.Companion.SUPPORTED_SPORTS_TYPES
                // When the low two bits of revision equal 2, the second argument is false, which
                // lets the composer skip. The else branch then calls skipToGroupEnd instead of
                // rebuilding the theme.
                if (composer.shouldExecute(revision and 1, (revision and 3) != 2)) {
                    ColorSchemeKey.Theme(
                        null,
                        null,
                        null,
                        ComposableLambdas.rememberCachedComposableLambda(
                            -585575851,
                            PlayerScreenContent(viewModel, callbacks, 1),
                            composer,
                        ),
                        composer,
                        3072,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val supportedSportsTypes = PlayerFragment.Companion.SUPPORTED_SPORTS_TYPES
                if (composer.shouldExecute(revision and 1, (revision and 3) != 2)) {
                    val value = SnapshotStateKt.collectAsState(
                        (viewModel.screenStateProvider as ScreenStateProvider2).state,
                        composer,
                    ).value as ScreenState
                    // Any orientation other than LANDSCAPE counts as not landscape.
                    val isLandscape = value.orientation == ScreenOrientation.LANDSCAPE
                    val isTablet = value.isLargeScreen
                    // The paused ad shows only when its flow holds true and the device is not both
                    // landscape and large-screen. For example, a landscape tablet gives false,
                    // while a portrait tablet gives the flow's value.
                    val showPausedAd = (SnapshotStateKt.collectAsState(
                        viewModel.playerViewModel.pausedAdController.pausedAdJob as kotlinx.coroutines.flow.StateFlow<Boolean>,
                        composer,
                    ).value as Boolean) && (!isLandscape || !isTablet)
                    val isSingle =
                        SnapshotStateKt.collectAsState(viewModel.playerViewModel.isSingleState, composer).value as Boolean
                    // Inverted, so the layout receives true while the download is not ready.
                    val isDownloadNotReady =
                        !(SnapshotStateKt.collectAsState(viewModel.sportsViewModel.isDownloadReady, composer).value as Boolean)
                    // The season, episode and download values may be null and are passed to the
                    // layout unchanged.
                    val seasonInfo =
                        SnapshotStateKt.collectAsState(viewModel.playerViewModel.seasonInfoState, composer).value as String?
                    val episodeInfo =
                        SnapshotStateKt.collectAsState(viewModel.playerViewModel.episodeInfoState, composer).value as String?
                    val downloadInfo = SnapshotStateKt.collectAsState(
                        viewModel.sportsExternalDataManager.downloadInfoMap,
                        composer,
                    ).value as String?
                    val controllerViewModel = viewModel.controllerViewModel
                    // These dependencies are read from the fragment each time this branch
                    // composes, rather than held by this class.
                    val googleSurfaceView = viewModel.googleSurfaceView
                    val playerSettings = viewModel.playerSettings
                    val adPlayer = viewModel.adPlayer
                    val sportsMetadataRepository = viewModel.sportsMetadataRepository
                    val sportsPlayerFeatureRepository = viewModel.sportsPlayerFeatureRepository
                    val thumbnailLoader = viewModel.thumbnailLoader
                    // Read only so that a missing lateinit dependency fails here.
                    viewModel.scenePreviewProviderStore
                    viewModel.sceneBookmarkEntry
                    val screenStateProvider = viewModel.screenStateProvider
                    val brightnessManager = viewModel.brightnessManager
                    val volumeManager = viewModel.volumeManager
                    // Read only so that a missing lateinit dependency fails here.
                    viewModel.developerConfiguration
                    val overlayContent = viewModel.overlayContent
                    // The two nulls and the trailing integers are fixed arguments to PlayerScreen;
                    // only the values gathered above vary between calls.
                    PlayerScreenLayout.PlayerScreen(
                        controllerViewModel,
                        callbacks,
                        googleSurfaceView,
                        playerSettings,
                        adPlayer,
                        sportsMetadataRepository,
                        sportsPlayerFeatureRepository,
                        thumbnailLoader,
                        screenStateProvider,
                        brightnessManager,
                        volumeManager,
                        showPausedAd,
                        isSingle,
                        seasonInfo,
                        null,
                        null,
                        overlayContent,
                        isDownloadNotReady,
                        episodeInfo,
                        downloadInfo,
                        composer,
                        8,
                        2097152,
                        32768,
                    )
                } else {
                    // Reached when the composer declines to run the body, which leaves the
                    // previously emitted layout in place.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
