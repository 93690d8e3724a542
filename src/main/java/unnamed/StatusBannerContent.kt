/*
 * Draws the banner through composeBody under a fixed group key as one Text, where a null title
 * falls back to an empty string and a click passes true to the action.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** The status banner's content: its title; a tap continues (true). */
class StatusBannerContent(private val timestamp: Long, private val title: String?, private val onAction: Function1<Boolean, Unit>) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeBody(-2000084963, composer, changed) {
        Text(title ?: "", Modifier.clickable { onAction(true) })
    }
}
