package unnamed

/** A live channel item of a live band; [getData] holds the channel. */
interface LiveChannel {
    fun getData(): LiveChannelData
}
