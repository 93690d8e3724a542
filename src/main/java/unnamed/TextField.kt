/*
 * Shows a BasicTextField inside a restart group, and hands edits and layout results to untyped
 * callbacks.
 */
package unnamed

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.text.input.TextFieldValue

/** A text field showing [state], edits to [onValue], its text layout to [onLayout]. */
fun InputWidgets.textField(
    state: EditorState?, modifier: Modifier, a: Any?, b: Any?, onValue: Function1<*, *>, onLayout: Function1<*, *>,
    minHeight: Float, c: Any?, composer: Composer, changed: Int, defaults: Int,
) = restartGroup(-1301020004, composer, changed) {
    // The callbacks arrive with erased types, so they are cast to accept Any?. A null state starts
    // the field from a default TextFieldValue.
    @Suppress("UNCHECKED_CAST")
    BasicTextField(
        state ?: TextFieldValue(),
        { (onValue as Function1<Any?, Any?>).invoke(it) },
        modifier,
        onTextLayout = { (onLayout as Function1<Any?, Any?>).invoke(it) },
    )
}
