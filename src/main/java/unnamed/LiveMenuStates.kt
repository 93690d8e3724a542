// Where the live menu's band list stands, and the effects its content actions emit.
package unnamed

interface BandContentState
object BandLoading : BandContentState
data class BandLoadSuccess(val bands: List<Any?>) : BandContentState
data class BandLoadError(val error: Throwable) : BandContentState

/** The category changed: the screen scrolls back to the top. */
object CategoryChanged : UriScheme

/** The player finished with [payload]. */
data class PlayerFinished(val payload: Any?) : UriScheme
