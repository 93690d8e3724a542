package unnamed

/** The header's "edit" action (kind 29): edit mode starts. */
class EditToggleAction(private val onEditChange: Function1<*, *>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onEditChange as (Any?) -> Any?).invoke(true)
    }
}
