package unnamed

/** A pick in the strip (kind 29): the source selects the index. */
class SelectLambda(private val source: SelectionSource, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(index: Any?) = (source as SelectionViewModel).select((index as Number).toInt())
}
