package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The user's adult verification: [enabled] is true once verified. */
class AdultState(val enabled: StateFlow<Boolean>)

/** The URL source ScaleupNavigator is built with: the web screens' URL provider. */
typealias UrlResolver = WebUrlProvider

/** One source a [SuspendingStateCollector] walks in order. */
interface StateSource

/** The request a [SuspendingStateCollector] serves. */
interface StateRequest

/** The options a [SuspendingStateCollector] is started with. */
interface RequestOptions

/** The tag a [SuspendingStateCollector] is started under. */
interface RequestTag

/** What a [SuspendingStateCollector] reports when it ends: its last [value], and whether its coroutine was still [active]. */
data class StateResult(val value: Any?, val active: Boolean)

/** The source [StateRefUpdater] loads from: the value, its counter, and a count taken from a value when loading fails. */
interface ItemSource {
    suspend fun load(): Any?
    fun counter(): Iterable<*>
    fun countFallback(loaded: Any?, partial: Boolean): Int
}
