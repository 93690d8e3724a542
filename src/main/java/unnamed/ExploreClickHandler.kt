package unnamed

/** The empty wish list's explore button (kind 6): the screen hears ExploreClicked, as the other empty categories send it. */
class ExploreClickHandler(private val onEvent: Function1<*, *>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (onEvent as (Any?) -> Any?).invoke(ExploreClicked)
    }
}
