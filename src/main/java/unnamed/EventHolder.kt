package unnamed

import androidx.compose.runtime.Composer

/** A composable owner whose content is drawn again by its restart (kind 24). */
abstract class EventHolder {
    abstract fun content(changed: Int, composer: Composer)

    /** The event source the holder listens to; ListenerRemover kind 2 removes its listener from it. */
    @JvmField
    var source: EventSource? = null
}
