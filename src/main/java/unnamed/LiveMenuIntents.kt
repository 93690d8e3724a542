// Live menu intents the view model handles itself and the effects it emits to the screen.
package unnamed

data class ChromecastIntent(val channelId: String, val link: String) : BookmarkAction
data class AuthIntent(val channelId: String, val autoPlay: Boolean, val preview: Boolean) : BookmarkAction

data class ContentPlay(val channelId: String, val autoPlay: Boolean, val preview: Boolean) : UriScheme
data object ClosePlayer : UriScheme

interface BottomSheetContent
