/*
 * Ad state holding the finished ad item and why it ended.
 */
package unnamed

data class Completed(
    val adItem: AdItem,
    val endType: SsaiAdEndReason,
) : SsaiAdState()
