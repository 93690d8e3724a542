package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import net.cj.cjhv.gs.tving.R

/** Buttons of the shorts chain page in the compiled calling form (change flags and composer first). */
object ButtonComponents {
    /** A confirm button at [modifier], shown while [visible]; a tap runs [onClick]. */
    @JvmStatic
    fun ConfirmButton(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, visible: Boolean) =
        composeBody(1786450383, composer, changed) {
            if (visible) {
                TextButton(onClick, modifier) { Text(stringResource(R.string.common_confirm)) }
            }
        }
}
