/*
 * Exposes TalkOverlay.MAIN as a static field for Java callers.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

object TalkOverlays {
    @JvmField val MAIN = TalkOverlay.MAIN
}
