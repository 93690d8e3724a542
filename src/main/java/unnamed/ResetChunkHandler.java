/*
 * Before a channel's message chunks are reset, logs the channel URL and asks the repository's
 * message cache to reset chunks for that single URL. A null channel throws NullPointerException.
 */
package unnamed;

public final class ResetChunkHandler {
    public final ChannelDataSource messageRepo;

    public ResetChunkHandler(ChannelDataSource channelDataSource) {
        this.messageRepo = channelDataSource;
    }

    public final void onBeforeResetChunk(BaseChannel channel) {
        channel.getClass();
        AppLogger2.debug("onBeforeResetMessageChunk " + channel.getUrl() + ".");
        this.messageRepo.messageCache.resetChunks(ListFactory.singletonList(channel.getUrl()));
    }
}
