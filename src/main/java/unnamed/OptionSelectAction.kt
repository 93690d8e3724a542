package unnamed

import androidx.compose.runtime.MutableState

/**
 * The tap on an option of the select field's popup (ComposeContentLambda case 2): hands the option
 * to onSelect, then closes the popup through its expanded state.
 */
class OptionSelectAction(
    private val onSelect: (Any?) -> Unit,
    private val option: Any?,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSelect(option)
        expanded.value = false
    }
}
