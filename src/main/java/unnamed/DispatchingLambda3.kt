package unnamed

import androidx.compose.runtime.MutableState

/**
 * Merged one-argument lambdas over two captured values; a kind no case holds yet throws.
 * Kind 12: the wish screen's delete button confirms the delete to [first] and closes the dialog ([second]).
 */
class DispatchingLambda3(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            12 -> {
                (first as LabelSelectionViewModel).processIntent(HistoryWishIntent.ConfirmDelete)
                (second as MutableState<Boolean>).value = false
            }
            else -> throw IllegalArgumentException("no lambda of kind $kind")
        }
    }
}
