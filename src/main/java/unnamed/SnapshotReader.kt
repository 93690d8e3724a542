package unnamed

/** Kind 15: reads how many items the list has laid out, for a snapshot flow. */
class SnapshotReader(
    private val source: LayoutInfoSource,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = source.layoutInfo.visibleItemsInfo.size
}
