/*
 * Declares reset and scroll-to-top calls, plus a nullable channel of tab-selected events.
 */
package unnamed

interface ScrollTop {
    val tabSelectedEvents: kotlinx.coroutines.channels.Channel<Any>?

    fun reset()

    fun scrollToTop()
}
