// Live menu intents the view model handles itself and the effects it emits to the screen.
package unnamed

data class ChromecastIntent(val channelId: String, val link: String) : BookmarkAction
data class AuthIntent(val channelId: String, val autoPlay: Boolean, val preview: Boolean) : BookmarkAction

data class ContentPlay(val channelId: String, val autoPlay: Boolean, val preview: Boolean) : UriScheme
data object ClosePlayer : UriScheme
/** Opens the live channel [channelId] (a Chromecast intent with no link). */
data class OpenLiveChannel(val channelId: String) : UriScheme
/** Leaves the live menu screen. */
data object NavigateBack : UriScheme
/** Closes the live menu screen. */
data object CloseScreen : UriScheme
/** Opens [link], a deep link of the app. */
data class Scheme(val link: String) : UriScheme
/** Opens the genre [genreCode]. */
data class OpenGenre(val genreCode: String) : UriScheme
/** The selected category's [code] and its 1-based [position] in the category list, for logs. */
data class LiveCategoryPosition(val code: String, val position: String)
/** The screen carries out [action], the gate's steps (log-in, pass, adult check) before playing. */
data class AuthGateActionRequested(val action: Any?) : UriScheme

interface BottomSheetContent
