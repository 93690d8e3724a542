package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState

/** The short-drama special feed's load (MediaController.fetchFeed, kind 9): the feed at [path]. */
internal class SharedSuspendBlock(
    private val forceRefresh: Boolean,
    private val controller: MediaController,
    private val path: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.loadFeed(path, forceRefresh)
    }
}

/** A tab picked on the short-drama special feed (DispatchAction kind 24, kind 21): [value] becomes tab [key]'s state. */
internal class ViewModelBlock(
    private val viewModel: MediaController,
    private val key: Any?,
    private val value: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectTab(key, value)
    }
}

/** The download manager's work once it is idle (DownloadSuspendLambda's last case, kind 1): the next queued media starts and the service refreshes, as onIdle does. */
class DownloadManagerBlock(
    private val manager: DownloadManagerImpl,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.updateNext()
        manager.refresh()
    }
}

/** The download's error guide (EpisodeDetailFragment, kind 22): the download error dialog for the summary's content. */
class ErrorGuideBlock(
    private val fragment: EpisodeDetailFragment,
    private val summary: DownloadSummary,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listener = fragment.viewModel.dispatcherScope as DownloadManagerImpl
        fragment.vodNavigator.showDownloadError(
            fragment,
            IllegalStateException("Download failed: ${summary.mediaCode} (${summary.state})"),
            summary.mediaCode,
            listener,
            fragment.eventCollector,
            null,
        )
    }
}

/** The episode detail's screen: the loaded content's episodes, each with its title, description and air date. */
@androidx.compose.runtime.Composable
fun EpisodeContent(viewModel: VodPlayerViewModel) {
    val state = viewModel.uiState.collectAsState().value
    val episodes = (state as? VodPlayerUiState.Success)?.episodes?.episodes ?: emptyList()
    androidx.compose.foundation.lazy.LazyColumn {
        items(episodes.size) { index ->
            val episode = episodes[index]
            androidx.compose.foundation.layout.Column {
                EpisodeTitle(episode)
                EpisodeDescription(episode)
                EpisodeAirDateAndRuntime(episode)
            }
        }
    }
}

/** One setting read on demand; a failed read comes back as a failure. */
fun interface SettingSource<T> { fun read(): Result<T> }

/** The plan page's settings (PlayerFragmentAction kind 9): whether its own URL is on, and the URL. */
class PlanPageConfig(preference: AppPreference) {
    val enabledSource: SettingSource<Boolean> = SettingSource { runCatching { preference.getBoolean("plan_page_enabled", false) } }
    val urlSource: SettingSource<String> = SettingSource { runCatching { preference.getString("plan_page_url") } }
}

/** The web page's messages to the app: [redirectRegionChange] fires when the page says the region does not allow it. */
class AppToWebInterface {
    val redirectRegionChange = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @android.webkit.JavascriptInterface
    fun onRedirectRegionChange() {
        redirectRegionChange.tryEmit(Unit)
    }
}

/**
 * Loads the sports page in each web view the screen gets: the page's serve key (the "key" query
 * parameter of its url) becomes a url through [resolve].
 */
suspend fun withEnterAnimFlowCollect(webViewModel: WebViewModel, resolve: (String) -> String) {
    val serveKey = android.net.Uri.parse(webViewModel.url).getQueryParameter("key").orEmpty()
    webViewModel.pageState.collect { bundle ->
        bundle?.webView?.loadUrl(resolve(serveKey))
    }
}

/**
 * The player menu's load (PlayerMenuViewModel.refresh and the start event): the content behind
 * [source] is fetched again, then the menu's items go to the screen.
 */
class MenuLoadLambda private constructor(
    private val source: Any?,
    private val viewModel: Any,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    constructor(source: Any, viewModel: PlayerMenuViewModel, completion: Continuation<*>?) : this(source, viewModel, 0)

    /** LiveMenuViewModel's menu source (kind 14): a flow body that hands on the live screen's band state as it changes. */
    constructor(viewModel: LiveMenuViewModel, completion: Continuation<*>?, kind: Int) : this(null, viewModel, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        if (viewModel is LiveMenuViewModel) {
            val collector = receiver as kotlinx.coroutines.flow.FlowCollector<Any?>
            viewModel.uiState.collect { collector.emit(it) }
            return
        }
        val menu = viewModel as PlayerMenuViewModel
        menu.contentRepository.refresh()
        // The entries of the source replace the shown items (an edit in progress is dropped).
        val loaded = menu.contentRepository.entriesOf(source as Any)
        menu.items.clear()
        menu.items.addAll(loaded)
        menu.originalItems = null
        menu.publishItems()
    }
}
/**
 * The out-stream ad screen's collectors (OutStreamAdFragment.onViewCreated): kind 1 shows the ad
 * player's status (playing while running or resumed), kind 3 its completion.
 */
class CollectBlock(
    private val fragment: OutStreamAdFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = fragment.stateFlows
        if (kind == 1) {
            fragment.adPlayer.status.collect { status ->
                state.playing.value = status == RunningStatus || status == ResumedStatus
                state.loading.value = false
            }
        } else {
            fragment.adPlayer.isCompleted.collect { completed -> state.finished.value = completed }
        }
    }
}

/** The out-stream ad screen: the ad player's video surface. */
@androidx.compose.runtime.Composable
fun OutStreamAdContent(fragment: OutStreamAdFragment, host: android.view.View) {
    androidx.compose.foundation.layout.Box {
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { context ->
                android.view.TextureView(context).also { view ->
                    fragment.adPlayer.textureView = view
                    fragment.adPlayer.player?.setVideoTextureView(view)
                }
            },
        )
    }
}

/**
 * The VOD detail screen (VodDetailFragment.onCreateView): the loaded program's name above its
 * episode list.
 */
@androidx.compose.runtime.Composable
fun CoroutineLauncher.productCatalogComposable(
    viewModel: VodPlayerViewModel,
    sharedViewModel: PlayerDetailViewModel,
    eventCollector: AnalyticsEventCollector,
    screenStateProvider: ScreenStateProvider,
    analyticsTracker: AnalyticsTracker,
    stateHolder: AppLogger3,
) {
    val state = viewModel.uiState.collectAsState().value
    androidx.compose.foundation.layout.Column {
        (state as? VodPlayerUiState.Success)?.content?.programName?.let { androidx.compose.material3.Text(it) }
        EpisodeContent(viewModel)
    }
}

/** A shorts item's header fields, as the chain item's Shorts screen shows them. */
val ShortsContent.isLive: Boolean
    get() = mediaInfo.type == ChannelMediaType || mediaInfo.type == LiveSportsMediaType || mediaInfo.type == LiveEventMediaType
val ShortsContent.programName: String? get() = subTitle
val ShortsContent.originalID: String get() = mediaInfo.mediaCode
/** Whether the item links to its original content to play. */
val ShortsContent.isPlay: Boolean get() = !contentLinkUrl.isNullOrEmpty()

/** The shorts chain item's screen: its thumbnail, a live mark, the program name and the titles. */
@androidx.compose.runtime.Composable
fun Shorts(
    isLive: Boolean,
    programName: String?,
    title: String?,
    originalId: String,
    title2: String?,
    isPlay: Boolean,
    thumbnailUrl: String,
) {
    androidx.compose.foundation.layout.Column {
        coil.compose.AsyncImage(model = thumbnailUrl, contentDescription = title)
        if (isLive) androidx.compose.material3.Text("LIVE")
        programName?.let { androidx.compose.material3.Text(it) }
        title?.let { androidx.compose.material3.Text(it) }
        if (isPlay && title2 != null && title2 != title) androidx.compose.material3.Text(title2)
    }
}

/** A shorts item as a player item: the media id is the item's media code, the uri its content url. */
val ShortsContent.mediaItem: androidx.media3.common.MediaItem
    get() = androidx.media3.common.MediaItem.Builder()
        .setMediaId(mediaInfo.mediaCode)
        .apply { mediaInfo.contentUrl?.takeIf { it.isNotEmpty() }?.let { setUri(it) } }
        .build()

/** What a chain page hands the player for its item (ShortsViewModel.sourceMediaLoad). */
data class PlayerItemParams(
    val content: ShortsContent,
    val index: Int,
    val thumbnailUrl: String?,
    val title: String?,
    val shareUrl: String?,
    val shareText: String?,
)

fun ShortsContent.toPlayerItemParams(
    index: Int,
    thumbnailUrl: String?,
    title: String?,
    shareUrl: String?,
    shareText: String?,
): PlayerItemParams = PlayerItemParams(this, index, thumbnailUrl, title, shareUrl, shareText)
