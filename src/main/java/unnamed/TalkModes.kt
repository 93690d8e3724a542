/*
 * Exposes TalkMode.IDLE as a static field for Java callers.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

object TalkModes {
    @JvmField val IDLE = TalkMode.IDLE
}
