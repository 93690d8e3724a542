package unnamed

/** Enters the talk channel at [channelUrl] (the connected SDK's open channel); answers the channel entered. */
suspend fun ApiCallRunner.enterChannel(channelUrl: String): TvingTalkChannel =
    execute<TvingTalkChannel>(suspend {
        SendbirdChatInitializer.getChatMain(true)
        TvingTalkChannel(channelUrl)
    })
