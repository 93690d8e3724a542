/*
 * A no-argument callback that reports a section's more tap.
 */
package unnamed

/** A section's "more" tap. */
class SectionMoreAction(private val kind: Int, private val onAction: (Any?) -> Unit, private val section: Section) : () -> Unit {
    /**
     * Each call sends a new OpenSectionMore for the same section.
     */
    override fun invoke() = onAction(LiveChannelAction.OpenSectionMore(section))
}
