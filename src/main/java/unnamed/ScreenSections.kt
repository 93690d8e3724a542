/*
 * Lays out a holder's section composables one under another in a column.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer

object ScreenSections {
    /** The holder's sections in a column, in order. */
    @JvmStatic
    fun render(holder: ComposeHolderU, composer: Composer, changed: Int) = restartGroup(-1301020007, composer, changed) {
        Column {
            // Each section gets the current composer and 0 changed bits, so no parameter is marked
            // as known unchanged.
            for (section in holder.sections) section.invoke(currentComposer, 0)
        }
    }
}
