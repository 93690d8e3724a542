package unnamed

/** Selects the tab at an index: [onTabSelected] of the row (kind 9). */
class SelectionCallback(private val onTabSelected: (Int) -> Unit, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) = onTabSelected(index)
}
