package unnamed

/**
 * A chat channel's background task (FeedChannel runs kind 3 on its "ntf-mlr" thread when the
 * feed's own read time has moved forward): the channel, with its new read time, is stored again
 * in the chat managers' memory cache and database.
 */
class ChannelCallback(private val channel: BaseChannel, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> ChannelContext.upsertChannelToMemoryAndDb(SendbirdChatInitializer.getChatMain(true).getManagers(), channel)
            else -> throw IllegalStateException("ChannelCallback: kind $kind has no body here")
        }
    }
}
