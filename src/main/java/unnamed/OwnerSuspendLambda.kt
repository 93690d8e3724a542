package unnamed

/**
 * Result type is Any? because the block's value is passed through unchanged.
 */
suspend fun ChannelOwner.runChannelBlock(): Any? {
    // Runs a suspend block over the owner's channel in its own scope and returns its result.
    return CoroutineLauncher.runScoped(ChannelBlock(channel))
}
