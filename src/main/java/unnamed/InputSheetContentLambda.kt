/*
 * Builds an input sheet's one-line field as a lambda that Compose calls with its composer. The
 * field shows the captured text, not what was typed, until this block is built again with new
 * text.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * The body of ButtonComposables.inputSheet: a one-line text field showing [text]; edits go to
 * [onValueChange], the keyboard's done action submits the text to [onSubmit].
 */
class InputSheetContentLambda(
    private val text: String,
    private val onValueChange: Function1<*, *>?,
    private val onSubmit: Function1<*, *>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed bits are not forwarded; the field is called with 1, the force bit, so
     * it always recomposes.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val field = @Composable {
            // Done submits the captured text, which is the value from when this block was built,
            // not a later edit; with a null onValueChange, edits are dropped.
            OutlinedTextField(
                value = text,
                onValueChange = { value -> (onValueChange as Function1<String, Any?>?)?.invoke(value) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { (onSubmit as Function1<String, Any?>).invoke(text) }),
            )
        }
        (field as (Composer, Int) -> Unit)(composer, 1)
    }
}
