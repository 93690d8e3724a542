package unnamed

import androidx.compose.runtime.State

/** A value that is worked out when first asked for (DispatchingAction kind 3 asks it). */
fun interface LazySource {
    fun compute(): Any?
}

/** Holds one current value that can be cleared (DispatchingAction kind 5 clears it). */
class ClearableHolder(@JvmField var current: Any? = null)

/** A node that redraws or re-measures when told its input changed. */
fun interface NodeCallbackTarget {
    fun invalidate()
}

/** Something that listeners can be attached to. */
interface ListenerSource

/** Wraps a [ListenerSource] for the listeners that attach to it. */
class ListenerWrapper(@JvmField val source: ListenerSource)

/** Tells a listener when its content shows again. */
interface DefaultStateListener {
    fun onShown()
}

/** A view's visibility: [hiddenState] reads true while hidden; [listener] hears when it shows. */
class VisibilityController(
    @JvmField val hiddenState: State<Any?>,
    @JvmField var listener: DefaultStateListener? = null,
)

/**
 * A node that keeps one observing job alive while its [registry] has entries (DispatchingAction
 * kind 14 starts or cancels [job] as the registry fills or empties).
 */
interface ObserverNode {
    val registry: ObserverRegistry
    var job: ObserverJob?

    /** Starts the job that observes the registry's entries. */
    fun launchJob(): ObserverJob
}

/** The entries an [ObserverNode] observes. */
class ObserverRegistry {
    @JvmField val items: MutableList<Any?> = ArrayList()
}

/** The running observation of an [ObserverNode], over its coroutine [job]. */
class ObserverJob(@JvmField val job: kotlinx.coroutines.Job) {
    fun running(): Boolean = job.isActive

    fun cancel(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
}

/** A model of a content section (the section renderers take it; DispatchingAction kind 15 wraps its action). */
interface ContentModel

/** Action [kind] of a [ContentModel]. */
class ModelAction(@JvmField val model: ContentModel, @JvmField val kind: Int)

/** The lazily made value that carries a [ModelAction]. */
class ActionValue(@JvmField val action: ModelAction)

/** The shared signal that fade transitions and source actions wait on. */
class SignalSource {
    companion object {
        @JvmField val instance = SignalSource()
    }
}

/** Action [kind] on a [SignalSource] (DispatchingAction kind 26 sends one as an event). */
class SourceAction(@JvmField val source: SignalSource, @JvmField val kind: Int)

/** The [ActionEvent] that carries a [SourceAction]. */
class SourceActionEvent(@JvmField val action: SourceAction) : ActionEvent

/** Wraps a [SourceAction] as the event a sink sends. */
fun ActionEvent(action: SourceAction): ActionEvent = SourceActionEvent(action)

/** Where a screen's events are sent. */
fun interface EventSink {
    fun send(event: ActionEvent)
}

/** An int-valued reading (a scroll position or its limit). */
fun interface IntReading {
    fun intValue(): Int
}

/** Text or layout style of a scrolled header. */
interface StyleSpec

/**
 * A scrolled list's [position] against its [limit]; past the limit, DispatchingAction kind 27 gives
 * the position plus [offset] (the header's extra distance) under the current [style].
 */
class ScrollModel(
    @JvmField val position: IntReading,
    @JvmField val limit: IntReading,
    @JvmField val style: State<Any?>,
    private val extraOffset: IntReading,
) {
    fun offset(): Int = extraOffset.intValue()
}

/** Hands an activity's launch intent to the main screen's event routing (DispatchingAction kind 28). */
object IntentRouter {
    fun handle(activity: android.app.Activity, intent: android.content.Intent?) {
        if (activity is net.cj.cjhv.gs.tving.presentation.root.MainActivity) {
            activity.onNewEvent(intent)
        }
    }
}
