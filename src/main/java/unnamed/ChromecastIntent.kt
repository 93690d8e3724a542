package unnamed

// Live menu intents the view model handles itself and the effects it emits to the screen.

data class ChromecastIntent(val channelId: String, val link: String) : BookmarkAction
