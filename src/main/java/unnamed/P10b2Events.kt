package unnamed

// Names that the p10_2 files use and no file held (events, owners).

import android.os.Handler
import kotlinx.coroutines.flow.MutableSharedFlow

/** The two events a screen's owner emits into its event flow (see EmitContinuation17). */
object PrimaryEvent
object SecondaryEvent

/** Owns the flow that a screen's UI events are emitted into. */
interface UiEventOwner {
    val eventFlow: MutableSharedFlow<Any>
}

/** Holds the shorts API service that the fan calls go through. */
interface ShortsServiceHolder {
    val apiService: Any
}

/** Runs an action when posted to a handler (MainThreadLambda posts its function as kind 6). */
class RunnableAction(val kind: Int, private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}

/** What MainThreadLambda runs for: the handler it posts to off the main thread, made on first use, and its ready flag. */
interface MainThreadOwner {
    var mainHandler: Handler?
    var ready: Boolean
}

/** Holds the seeker that a delayed seek moves across a duration. */
interface DelayedSeekHolder {
    val seeker: Seeker

    /** Seeks from one position to another, in milliseconds. */
    fun interface Seeker {
        fun seek(from: Long, to: Long)
    }
}
