package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyKey
import com.ralromex.core.cast.service.CastContinuePlayService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Asks the cast service's playback controller for the streaming info of [mediaCode] (LambdaDispatcher
 * kinds 5 and 6, in the service's lifecycle scope): [onResult] gets the info, [onError] the failure,
 * or null when the controller found none. [mode] is the kind's task number (3 or 4).
 */
class CastServiceTask(
    private val service: CastContinuePlayService,
    private val mediaCode: String,
    private val onResult: (Any?) -> Any?,
    private val onError: (Any?) -> Any?,
    private val completion: Continuation<*>?,
    @JvmField val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = try {
            service.playbackController.getStreamingInfo(mediaCode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return
        }
        if (info != null) onResult(info) else onError(null)
    }
}

/** Something a custom accessibility action runs in a coroutine (LambdaDispatcher kind 3). */
fun interface ActionTarget {
    suspend fun perform()
}

/**
 * A custom accessibility action's body: launches [target] in [scope] and reports the action as
 * handled. [kind] is the lambda number it was built with.
 */
class ScopedAction(
    @JvmField val kind: Int,
    private val scope: CoroutineScope,
    private val target: ActionTarget,
) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { target.perform() }
        return true
    }
}

/** A labelled custom accessibility action (Compose's CustomAccessibilityAction). */
typealias LabeledAction = CustomAccessibilityAction

/** The semantics keys that the lambdas put custom actions under. */
object SemanticsActionKeys {
    @JvmField
    val customAction: SemanticsPropertyKey<LabeledAction> = SemanticsPropertyKey("CustomAction")
}

/** Puts [value] under [key] on this node's semantics. */
fun <T> SemanticsReceiver.put(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

/** A list's lazy scope, that the list builders add items to. */
typealias LazyListBuilder = androidx.compose.foundation.lazy.LazyListScope

/** Answers a confirmation dialog: the request's key and value, and whether it was confirmed. */
fun interface ConfirmCallback {
    fun invoke(key: String, value: Any?, confirmed: Boolean)
}

/** What a confirmation dialog asks about: a key and the value it would set (LambdaDispatcher kind 23). */
data class ConfirmRequest(val key: String, val value: Any?)

/** The same request when the dialog offers to cancel it (LambdaDispatcher kind 24). */
data class CancelRequest(val key: String, val value: Any?)

/** An option picked in a selection sheet. */
data class SelectedOption(val id: String, val label: String?)

/** The screen event that an option of a selection sheet was picked. */
data class OptionSelectedEvent(val option: SelectedOption)

/** What a web view screen tells its host. */
enum class WebEventType { NAVIGATE }

/** Where a web view screen sends its [WebEventType]s; read through [events]. */
class WebEventSink {
    val events = MutableSharedFlow<WebEventType>(extraBufferCapacity = 8)

    fun send(type: WebEventType) {
        events.tryEmit(type)
    }
}

/** The state of a web view screen that its event handlers write to. */
class WebViewScreenState {
    val eventSink = WebEventSink()
}

/** A request to open an address inside the app: its url or query, title and how it came. */
data class DeepLinkRequest(
    val url: String?,
    val query: String?,
    val title: String?,
    val referrer: String?,
    val fromExternal: Boolean,
    val extras: Bundle?,
    val source: String?,
)

/** A web view screen's request to open [url] (titled [title]). */
data class UrlEvent(val url: String, val title: String?)

/**
 * Compose's items(list) key lambda (LazyDsl): the key of the item at an index is [key] of that
 * item. [kind] is the merged lambda's number (7 in LambdaDispatcher).
 */
class KeyMapper(@JvmField val kind: Int, private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

/**
 * Compose's content type lambdas with the default content type (LazyDsl): kind 14 is the default
 * itself (every item's type is null, LazyItemsBuilder2), kind 1 is items(list)'s per-index lambda
 * over [items] with that default.
 */
class ContentTypeMapper(@JvmField val kind: Int, private val items: List<*>?) : (Any?) -> Any? {
    constructor(kind: Int) : this(kind, null)

    override fun invoke(p1: Any?): Any? {
        if (items != null) items[p1 as Int]
        return null
    }
}

/**
 * LambdaDispatcher kind 26's animation: the seek position (an Animatable) runs to [target]. [kind] is
 * the R8-merged lambda's case (1).
 */
class AnimateToTask(
    private val seekState: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val target: Float,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        seekState.animateTo(target)
    }
}

/**
 * Completion of LambdaDispatcher kind 26's animation job: [onFinished] runs once the job ends, finished
 * or cancelled. [kind] is the R8-merged handler's case (1).
 */
class AnimationFinishedHandler(
    private val seekState: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val onFinished: () -> Any?,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onFinished()
    }
}
