package unnamed

/** An item of a section chosen (kinds 22 data section, 23 horizontal section). */
class SectionCallback(private val onAction: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = onAction(LiveChannelAction.SelectItem(p1))
}
