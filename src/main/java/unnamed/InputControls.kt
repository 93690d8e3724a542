/*
 * Wraps Compose's BasicTextField in a restartable group that takes the composer and changed bits
 * explicitly.
 */
package unnamed

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.text.input.TextFieldValue

object InputControls {
    /** A text field showing [value] with [options]; each edit goes to [onChange]. */
    @JvmStatic
    fun field(
        modifier: Modifier, value: FieldValue?, options: FieldOptions, readOnly: Boolean, a: Any?, b: Any?, c: Any?,
        singleLine: Boolean, d: Any?, onChange: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = restartGroup(-1301020003, composer, changed) {
        // The cast lets any Function1 receive the new TextFieldValue; a null value starts the
        // field from a default TextFieldValue.
        @Suppress("UNCHECKED_CAST")
        BasicTextField(value ?: TextFieldValue(), { (onChange as Function1<Any?, Any?>).invoke(it) }, modifier, readOnly = readOnly, keyboardOptions = options, singleLine = singleLine)
    }
}
