/*
 * Draws one settings row: the text takes the width that is left, and the caller's trailing content
 * sits at the end, centred vertically.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings row: the text in [style], then the row's trailing [action] content. */
object SettingsComposables {
    @JvmStatic
    fun settingsRow(
        text: String,
        style: androidx.compose.ui.text.TextStyle,
        modifier: Modifier?,
        action: Function3<Any?, Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        restartGroup(-1720000035, composer, changed) {
            // When bit 4 of defaults is set, the passed modifier is ignored; a null modifier also
            // falls back to Modifier. Either way the row gets full width and 16/12 dp padding.
            Row(((if (defaults and 4 != 0) null else modifier) ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text all the space the action leaves, which pushes the
                // action to the end.
                Text(text, Modifier.weight(1f), style = style)
                // The action gets the row scope, the current composer and 0 as its change flags,
                // in the compiled calling form.
                action.invoke(this, currentComposer, 0)
            }
        }
    }
}
