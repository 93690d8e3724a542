/*
 * Compose pieces for a schedule row: a fixed-size image box with an optional badge, and a text
 * column with a title and an optional time.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp

/** The schedule item's thumbnail and info. */
object ItemThumbnails {
    /** The program's image with its badge at the top start. */
    @JvmStatic fun thumbnail(imageUrl: String?, badgeUrl: String?, selected: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        composeBody(-1183741466, composer, changed) {
            // The box is 120 by 68 dp whatever modifier is passed; a null modifier starts from the
            // bare Modifier.
            Box((modifier ?: Modifier).size(120.dp, 68.dp)) {
                // The image is given no content description.
                coil.compose.AsyncImage(imageUrl, null)
                // The badge is drawn after the main image, so it sits on top, pinned to the top
                // start corner; a null badge URL draws no second image.
                if (badgeUrl != null) coil.compose.AsyncImage(badgeUrl, null, Modifier.align(Alignment.TopStart))
            }
        }

    /** The program's title and air time. */
    @JvmStatic fun itemInfo(info: ScheduleProgramInfo, title: String, timeText: String?, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(-1183741467, composer, changed) {
            // The given modifier applies to the column, not to each line.
            Column(modifier) {
                Text(title)
                // A null timeText leaves the column with the title alone.
                if (timeText != null) Text(timeText)
            }
        }
}
