package unnamed

/**
 * Live video content.
 *
 * @property live Live channel data
 */
data class LiveContent(val live: TitledDataHolder) : MediaContent {
    /**
     * Prints "Live(live=...)" rather than the default "LiveContent(...)".
     */
    override fun toString(): String = "Live(live=$live)"
}
