/*
 * A screen event with a sort type, an optional title and subtitle, and a restriction flag.
 */
package unnamed

data class PlaybackRequestEvent(val sortType: Int, val title: String?, val subTitle: String?, val isRestricted: Boolean) : ScreenEvent
