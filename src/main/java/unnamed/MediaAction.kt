package unnamed

/** Asks to play the media [code] (DispatchAction kind 5). */
data class MediaAction(val code: String)
