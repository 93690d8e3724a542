/*
 * Each method reads fields from one state object and writes them under fixed key names, one key
 * call per field; the three methods do not depend on each other.
 */
package unnamed

/** Writes the player's state, the screen's state and the error into a report's custom keys. */
object ParamsWriter {
    @JvmStatic
    fun putPlayerState(params: ParamsBundle, state: PlayerUiState, trackingInfo: Any?) {
        params.key("isPlaying", state.playing)
        // A null trackingInfo is written as an empty string, so the key is always present.
        params.key("trackingInfo", trackingInfo?.toString() ?: "")
    }

    @JvmStatic
    fun putScreenState(params: ParamsBundle, state: ScreenState) {
        params.key("orientation", state.orientation.toString())
        params.key("isLargeScreen", state.isLargeScreen)
        params.key("isFullscreen", state.isFullscreen)
        params.key("isInPip", state.isInPip)
        params.key("isInMultiWindow", state.isInMultiWindow)
    }

    @JvmStatic
    fun putError(params: ParamsBundle, error: ErrorInfo) {
        params.key("errorCode", error.errorCode)
        params.key("errorMessage", error.message)
    }
}
