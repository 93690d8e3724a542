package unnamed

/**
 * Shorts card list item that only wraps VodData.
 */
data class ShortsCard(override val data: VodData) : ShortsCardItem

/** A shorts card of a list (ShortsCard, ShortsHolder): a titled holder of one VodData. */
interface ShortsCardItem : ShortsCardItemBase {
    override val data: VodData
}
