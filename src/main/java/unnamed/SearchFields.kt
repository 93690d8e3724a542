/*
 * Wraps a Material3 single-line TextField in a lambda and hands it to restartGroup. The caller
 * passes the composer and change bits explicitly. The keyboard's search action calls onSearch and
 * discards whatever it returns.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

object SearchFields {
    /** A one-line search field: edits go to [onValueChange], the keyboard's search action runs [onSearch]. */
    @JvmStatic
    fun searchField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier?,
        keyboardOptions: KeyboardOptions,
        onSearch: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        // A null modifier falls back to the bare Modifier. The field is built inside this lambda,
        // so it runs only when restartGroup invokes it.
        val content: @Composable () -> Unit = {
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier ?: Modifier,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
                singleLine = true,
            )
        }
        // The fixed integer is passed as this group's key, along with the caller's composer and
        // changed bits.
        restartGroup(-1101525141, composer, changed, content)
    }
}
