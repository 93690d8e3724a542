/*
 * Composes a restart group keyed by a fixed number; inside, a box laid out with the given modifier
 * shows the program title as text, or nothing when the title is null.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgramComponents {
    /** A program's detail: its title, when it has one. */
    @JvmStatic
    fun programDetail(state: CatalogState, detail: ProgramDetail, onSelect: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier) {
                detail.programTitle?.let { Text(it) }
            }
        }
        restartGroup(-1101525144, composer, changed, content)
    }
}
