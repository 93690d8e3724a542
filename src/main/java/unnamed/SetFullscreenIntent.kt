/*
 * An intent value holding whether fullscreen is on.
 */
package unnamed

data class SetFullscreenIntent(val isFullscreen: Boolean)
