/*
 * Tells whether the playing stream has subtitles.
 */
package unnamed

data class ShortDramaSubtitleState(val hasSubtitles: Boolean)
