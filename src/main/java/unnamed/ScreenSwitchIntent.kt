/*
 * A bookmark action that carries a genre's code and its name.
 */
package unnamed

data class ScreenSwitchIntent(val genreCode: String, val genreName: String) : BookmarkAction
