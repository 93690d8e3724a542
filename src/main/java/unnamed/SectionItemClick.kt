package unnamed

/** An item of a data section tapped: its position and the item. */
class SectionItemClick(private val onAction: (Any?) -> Unit, private val kind: Int, private val flag: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = onAction(LiveChannelAction.ClickItem(p1, p2))
}
