// Compose's Arrangement constants under the names the compiled layouts read.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP: Arrangement.Vertical = top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val START: Arrangement.Horizontal = start
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val rowDefault: Arrangement.Horizontal = Arrangement.Start
    @JvmField val columnDefault: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.spacedBy(space dp), which the compiled layouts build inline as SpacedAligned(space, true, its no-alignment lambda). */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
