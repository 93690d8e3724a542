/*
 * Draws the program's summary and detail as stacked texts in one clickable column.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** The program's summary and detail, with its schedule; a tap runs [onInfo]. */
object LiveProgramInfo {
    @JvmStatic fun Section(summary: String?, detail: String?, schedule: ScheduleMode, onInfo: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(-1268111450, composer, changed) {
            // A tap hands the schedule mode to onInfo, not the texts, and still fires when both
            // texts are null and the column is empty.
            Column(modifier.clickable { onInfo(schedule) }) {
                if (summary != null) Text(summary)
                if (detail != null) Text(detail)
            }
        }
}
