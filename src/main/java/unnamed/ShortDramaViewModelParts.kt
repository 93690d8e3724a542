package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The short-drama view model's collaborators and tasks (ShortDramaViewModel): its analytics
 * mapper, the default service type, the player state combiner and the jobs it launches by kind.
 */

/** Turns the short-drama event content into event parameters and hands events to [tracker]. */
class AnalyticsEventMapper(val tracker: AnalyticsEventCollector) {
    fun toEventParams(content: ShortDramaEventContent): Map<String, Any?> = mapOf(
        "screen" to content.screen.name,
        "service_type" to content.serviceType,
        "position" to content.position,
        "program_code" to content.programCode,
        "code" to content.code,
        "program_name" to content.programName,
        "default_yn" to content.defaultYn,
        "ab_test_group" to content.abTestGroup,
        "band_model" to content.bandModel,
        "home_type" to content.homeType,
    )
}

/** The service type an event content carries when none is chosen. */
object DefaultServiceType : Defaults

/** What the short-drama player clicks report. */
enum class ClickTarget { PLAN_PAGE }

/** A click on the short drama's ending options; [target] says which option. */
data class ShortDramaClickEvent(val target: ClickTarget)

/** Why a short-drama episode starts playing. */
enum class PlayTrigger { DEFAULT }

/** A short-drama play, with the episode's event parameters and the signed-in state. */
data class PlayEvent(val trigger: PlayTrigger, val params: Map<String, Any?>, val isSignedIn: Boolean)

/** A short-drama click on [target], with the episode's event parameters (named apart from the product ClickEvent). */
data class ShortDramaClickLog(val target: ClickTarget, val params: Map<String, Any?>)

/**
 * Combines the episode list, the selected episode id and the service type into the player's state:
 * the selected episode (kind 4), or null while none is selected.
 */
class PlayerUiStateCombiner(
    private val kind: Int,
    completion: Continuation<*>?,
) : suspend (List<ShortDramaEpisodeItem>, Int, Defaults) -> ShortDramaEpisodeItem? {
    override suspend fun invoke(episodes: List<ShortDramaEpisodeItem>, selectedId: Int, serviceType: Defaults): ShortDramaEpisodeItem? =
        episodes.firstOrNull { it.id == selectedId }
}

/**
 * The short-drama view model's own jobs: kinds 0 (restartLoading) and 8 (reload) load the list
 * again from the last url; 1 (init) and 4 (a play at an index) complete.
 */
class ShortDramaBlock(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ShortDramaViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((kind == 0 || kind == 8) && viewModel.apiUrl.isNotEmpty()) {
            viewModel.loadEpisodes(null, viewModel.apiUrl)
        }
    }
}

/** Watches the current episode's rating error while it stands; it completes. */
class RatingInfoWatchBlock(
    private val viewModel: ShortDramaViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/**
 * The short-drama view model's loads: kind 27 a page of episodes from a url (append as in
 * mergeEpisodes), kind 28 a retry from the player; they complete.
 */
class ViewModelLaunchBlock private constructor(
    private val kind: Int,
    private val viewModel: ShortDramaViewModel,
    private val value: Any?,
    private val append: Boolean?,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ShortDramaViewModel, url: String, append: Boolean?, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, url, append)

    constructor(viewModel: ShortDramaViewModel, action: ControllerAction, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, action, null)

    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/**
 * Hands a value to a view model: kind 16 sends a short-drama event to its event channel, kind 18 a
 * player action to its player events; kind 5 runs the callback it was given.
 */
class ViewModelEventBlock(
    private val viewModel: ViewModel,
    private val value: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> (viewModel as ShortDramaViewModel).eventChannel.send(value!!)
            18 -> (viewModel as ShortDramaViewModel).playerEventFlow.emit(value!!)
            else -> (value as? () -> Any?)?.invoke()
        }
    }
}

/** Where a short-drama sheet view came from; the episode sheet sends DEFAULT. */
enum class TrackingSource { DEFAULT }

/** The short-drama episode sheet was shown (ApiInfoFragment), with the episode's event parameters. */
data class PlayerAccountEvent(val params: Map<String, Any?>, val source: TrackingSource)
