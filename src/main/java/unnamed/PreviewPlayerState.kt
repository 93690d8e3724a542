package unnamed

/** The playback state of a [PreviewPlayer], as its player reports it. */
sealed interface PreviewPlayerState

/** Nothing is prepared (also after an error or a stop): the player needs a source before it plays. */
object PlayerIdle : PreviewPlayerState

object PlayerBuffering : PreviewPlayerState

object PlayerReady : PreviewPlayerState

object PlayerEnded : PreviewPlayerState
