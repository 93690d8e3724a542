package unnamed

/** The channel state loaded again for the profile name [authState]. */
suspend fun ApiCallRunner.refreshChannelState(authState: String): ChannelUiState =
    execute<ChannelUiState>(suspend { ChannelUiState(authState) })
