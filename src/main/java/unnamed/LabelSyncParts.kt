package unnamed

import com.ralromex.core.domain.home.model.LabelVo
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * What the watch-history label screen's view model (LabelSyncViewModel) works through: the label
 * sync, the floating web view it opens a content in, the click log it builds and where it sends it.
 */

/**
 * Syncs a content's label (LabelSyncViewModel.syncLabel). Named apart from ReservationUseCase (the
 * merged class of other shapes). No label API stands in the tree, so a sync reports the content id
 * back as synced.
 */
class LabelSyncUseCase {
    suspend fun fetchLabel(id: String): Result<String> = Result.success(id)
}

/** A request to show a content in the floating web view, with what to run when it is done or fails. */
class FloatingWebRequest(
    val contentId: String,
    val confirm: Boolean,
    val onDone: suspend () -> Unit,
    val onFailure: suspend () -> Unit,
)

/**
 * Opens a content in the floating web view: each request goes out on [requests] for the screen
 * that hosts the web view, which runs its callbacks.
 */
class FloatingWebViewNavigator {
    /** What the floating web view loads first, when its host sets one; a failure is only logged. */
    var loader: Loader2? = null

    val requests = MutableSharedFlow<FloatingWebRequest>(extraBufferCapacity = 1)

    suspend fun open(id: String, onDone: suspend () -> Unit, onFailure: suspend () -> Unit) =
        requests.emit(FloatingWebRequest(id, false, onDone, onFailure))

    /** Asks the user first: [onConfirm] runs when they agree, [onDone] when the page reports back. */
    suspend fun openWithConfirm(id: String, onConfirm: () -> Unit, onDone: suspend () -> Unit) =
        requests.emit(FloatingWebRequest(id, true, { onConfirm(); onDone() }, {}))

    suspend fun openAlternate(id: String, onDone: suspend () -> Unit, onFailure: suspend () -> Unit) =
        requests.emit(FloatingWebRequest(id, false, onDone, onFailure))
}

/** What a label log reports. */
enum class EventAction { CLICK }

/** Builds the label screen's log events. */
class ContextSaver {
    fun newRequestResult(action: EventAction, oldCc: String, labelFlag: String): Result<Map<String, Any?>> =
        runCatching { mapOf("action" to action.name.lowercase(), "old_cc" to oldCc, "label_flag" to labelFlag) }
}

/** Where the label screen's log events go. */
interface LabelEventSink {
    fun dispatch(attributes: Map<String, Any?>)
}

/** Sends the label screen's log events to the app's analytics. */
class AnalyticsLabelEventSink(private val collector: AnalyticsEventCollector) : LabelEventSink {
    override fun dispatch(attributes: Map<String, Any?>) = collector.track(attributes)
}

/** The labels a content carries, as the label log reports them: the set flags' names, comma-separated. */
val LabelVo.labelFlag: String
    get() = listOf(
        "original" to isOriginal, "only" to isOnly, "total_free" to isTotalFree, "partial_free" to isPartialFree,
        "live_free" to isLiveFree, "first_open" to isFirstOpen, "new_episode" to isNewEpisode, "early_release" to isEarlyRelease,
        "tvod" to isTvod, "new" to isNew,
    ).filter { it.second }.joinToString(",") { it.first }
