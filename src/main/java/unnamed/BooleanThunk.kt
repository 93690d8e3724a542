/*
 * Checks whether a selection's item is the one currently selected. Kinds 0 and 1 give false for a
 * null selection and otherwise use the kind-2 comparison.
 */
package unnamed

/**
 * Boolean checks on an [ItemSelection]; [kind] selects the check.
 */
class BooleanThunk(val selection: ItemSelection?, val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> return if (selection != null) BooleanThunk(selection, 2).invoke() as Boolean else false
            1 -> return if (selection != null) BooleanThunk(selection, 2).invoke() as Boolean else false
            else -> {
                val item = selection!!.item
                // With no current entry, currentItem is null, so the result is then true only for
                // a null item.
                val current = (selection.state as ObservableState).value as SelectedEntry?
                val currentItem = current?.target?.item
                return item == currentItem
            }
        }
    }
}
