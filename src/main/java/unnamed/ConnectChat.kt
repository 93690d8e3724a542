package unnamed

/** Connects the chat for [channelUrl] with the talk's service token; the state starts with no profile name. */
suspend fun ApiCallRunner.connectChat(channelUrl: String, serviceToken: String): ChannelUiState =
    execute<ChannelUiState>(suspend {
        SendbirdChatInitializer.getChatMain(true)
        ChannelUiState()
    })
