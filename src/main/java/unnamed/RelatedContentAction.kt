/*
 * Tapping sends an OpenRelated action with the channel and title to onAction.
 */
package unnamed

/** The related-content button's tap. */
class RelatedContentAction(
    private val onAction: (Any?) -> Unit,
    private val channel: LiveChannelDetail,
    private val title: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onAction(LiveChannelAction.OpenRelated(channel, title))
}
