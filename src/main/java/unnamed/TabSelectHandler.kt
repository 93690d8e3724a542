package unnamed

/**
 * The history filter row's tab tap (kind 16): the tab at the tapped index names its filter, which
 * goes to onTabSelected unless it is already the selected one.
 */
class TabSelectHandler(
    private val tabs: List<*>,
    private val selected: Any?,
    private val onTabSelected: Function1<*, *>,
    private val kind: Int,
) : (Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int) {
        val filter = (tabs.getOrNull(index) as Pair<*, *>?)?.first ?: return
        if (filter !== selected) {
            (onTabSelected as (Any?) -> Any?).invoke(filter)
        }
    }
}
