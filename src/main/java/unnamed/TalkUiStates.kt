package unnamed

// The talk screen's states and events that PlaylistStore keeps (the screens that draw them are not in the tree).

/** An error shown to the talk screen; FAILED_CONNECT after the chat connection's retries are used up. */
enum class InvokeError { FAILED_CONNECT }

/** The talk channel's state; authState is the profile name it was loaded for. */
data class ChannelUiState(val authState: String? = null) {
    companion object {
        @JvmField val INITIAL = ChannelUiState()
    }
}

/** One entry of the talk screen's list. */
class PlaylistUiModel

/** A one-off event for the talk screen. */
class PlaylistUiEvent

/** A typing member's entry on the talk screen. */
class AuthState
