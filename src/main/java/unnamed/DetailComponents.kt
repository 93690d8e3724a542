/*
 * Wraps a Column of the given title, plus the detail's program title when present, in a composable
 * lambda. The lambda runs under restart group -1101525172 with the caller's composer and flags.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object DetailComponents {
    /** A program's header: the title over the program's own title. */
    @JvmStatic
    fun programHeader(detail: ProgramDetail, controller: PanelSheetController, state: CatalogState, title: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                Text(title)
                // A null program title leaves the header with just one line.
                detail.programTitle?.let { Text(it) }
            }
        }
        restartGroup(-1101525172, composer, changed, content)
    }
}
