package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The check box that list rows show (UiActionLambda's last kind): the TDS check box. */
object CheckboxViews {
    /** A check box in state [checked]; a tap hands the new state to [onChange]. */
    @JvmStatic
    fun checkbox(checked: Boolean, onChange: Function1<Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int) {
        composeBody(-1529461234, composer, changed) {
            TdsCheckBox(checked, { onChange(it) }, modifier)
        }
    }
}
