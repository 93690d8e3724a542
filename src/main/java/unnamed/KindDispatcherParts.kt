// The roles KindDispatcher plays besides its library listeners.
package unnamed

import android.os.Bundle
import android.os.Handler

/** Gives an instance handle on each get. */
interface InstanceHandleProvider {
    fun get(): InstanceHandle
}

/** A handle to an instance that a factory created. */
interface InstanceHandle

/** Creates a new instance handle on each call. */
interface InstanceFactory {
    fun create(): InstanceHandle
}

/** Saves its part of a screen's state into [outState] under [key]. */
interface BundleHandler {
    fun saveState(outState: Bundle, key: String?)
}

/** Takes each value handed to it. */
interface EventConsumer {
    fun invoke(p1: Any?)
}

/** Told when what it waits for expires. */
interface ExpiryListener

/** Runs posted work on the main thread through its dispatcher's handler. */
class MainThreadScope(val dispatcher: MainThreadDispatcher)

/** The main thread's handler that a scope posts to. */
class MainThreadDispatcher(val handler: Handler)

/** What KindDispatcher case 10 posts: the item that was added ([callback]), for the dispatcher's reporter (ExpireTask job 10). */
interface ItemAddedEvent {
    val callback: NamedItem
}
