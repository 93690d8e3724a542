/*
 * Builds a one-row label badge as a composable lambda and runs it through restartGroup with the
 * caller's composer and change flags.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralromex.core.domain.home.model.LabelVo

object HostComponents {
    /** A label badge: the click prefix and the secondary text in one row. */
    @JvmStatic
    fun labelBadge(label: LabelVo, clickPrefix: String, secondaryText: String, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier) {
                // The prefix comes first in the row, followed by the secondary text.
                Text(clickPrefix)
                Text(secondaryText)
            }
        }
        restartGroup(-1101525140, composer, changed, content)
    }
}
