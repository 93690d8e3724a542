package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/*
 * The small tasks and collectors that the merged lambdas and the shorts and live screens start by
 * kind. Each kind does what its captured values and its call site show; a kind whose site shows
 * nothing further completes.
 */

/** The shorts view model's own tasks (kinds 3 to 6 from init, 2 the resize tip, 15 a page change); they complete. */
class ShortsTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ShortsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** A shorts view model task a shorts page starts on its next resume (kind 8); it completes. */
class ShortsViewModelTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ShortsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** The shorts feed's refresh job (restartRefresh keeps one at a time); it completes. */
class RefreshTask(
    private val viewModel: ShortsViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** A shorts page's own tasks (kinds 0, 2, 3, 4 from onViewCreated); they complete. */
class ShortsFragmentTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val fragment: ShortsItemFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/**
 * Collects one of the shorts view model's page flows for a shorts page ([index]): kinds 0, 3 and 4
 * take the index first, 1, 2 and 5 the page first; it completes each value.
 */
class PreviewCollector private constructor(
    private val owner: ShortsItemFragment,
    private val index: Int,
    private val kind: Int,
    unit: Unit,
) : FlowCollector<Any?> {
    constructor(index: Int, owner: ShortsItemFragment, kind: Int) : this(owner, index, kind, Unit)
    constructor(owner: ShortsItemFragment, index: Int, kind: Int) : this(owner, index, kind, Unit)

    override suspend fun emit(value: Any?) = Unit
}

/** The live player screen's lifecycle-keyed effects (kinds 0 to 5); they complete. */
class LifecycleTask(
    private val fragment: Fragment,
    private val lifecycle: Lifecycle,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** Holds an overlay's scope; its collector shows and hides the overlay. */
class OverlayController : ViewModel()

/** Writes each overlay event into the overlay's visible state (shown or hidden). */
class OverlayEventCollector(
    private val controller: OverlayController,
    private val visible: MutableValue<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        visible.value = value
    }
}

/** A collector of a snapshot or observed flow with two captured values (kinds 21, 28, 29); it completes each value. */
class PairFlowCollector(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = Unit
}

/** The collectLatest action of a screen state or event flow with two captured values (kinds 13, 17); it completes. */
class StateSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) = Unit
}

/**
 * Collects a repository query or a screen model's effects (kind 1: a detail holder and a flag;
 * kind 3: the effect goes into the captured state value). Named apart from the pointer
 * handler ResultCollector.
 */
class QueryResultCollector(
    private val kind: Int,
    private val holder: Any?,
    private val target: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 3) (target as MutableValue<Any?>).value = value
    }
}

/** Collects a screen's events for its view model (kind 0); each message goes to the view model's messages. */
class ScreenEventCollector(
    private val viewModel: ScreenViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        viewModel.messages.emit(value)
    }
}

/** Collects a series fetch for the media controller that started it (kind 1); it completes each value. */
internal class SeriesResultCollector(
    private val mediaController: MediaController,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A fetched page fills the items and the page state; a failure goes to the error state.
        (value as Result<*>).onSuccess { page ->
            val band = page as ShortDramaBandDto
            mediaController.itemsFlow.value = band.items.orEmpty()
            mediaController.pageStateFlow.value = SeriesPageState(band.prevApiUrl, band.nextApiUrl, band.totalCount ?: 0)
        }.onFailure { mediaController.errorFlow.value = it }
        mediaController.loadingFlow.value = false
    }
}

/** Collects the playback API's answer for the player (kind 18): the media info it returns is prepared. */
class PlaybackResultCollector(
    private val exoPlayer: TvingExoPlayer,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is MediaInfo) exoPlayer.prepareWithMediaInfo(value, false)
    }
}
