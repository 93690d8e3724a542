package unnamed

// ComposeSwitchLambda 2: a strip of selectable items.

/** A selection source that keeps the picked index (ComposeSwitchLambda 2 reads it as a state). */
interface SelectionViewModel {
    val selectedIndex: kotlinx.coroutines.flow.StateFlow<Int>
    fun select(index: Int)
}
