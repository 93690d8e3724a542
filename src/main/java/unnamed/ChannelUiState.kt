package unnamed

/** The talk channel's state; authState is the profile name it was loaded for. */
data class ChannelUiState(val authState: String? = null) {
    companion object {
        @JvmField val INITIAL = ChannelUiState()
    }
}
