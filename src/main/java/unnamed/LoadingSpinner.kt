/*
 * A circular progress indicator centred in a box that fills the available space unless the caller
 * passes its own modifier.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The centred loading spinner of a slot (ComposeSlotLambda kind 22): [size] dp (40 when 0) in [color] (the theme's primary when 0). */
object LoadingSpinner {
    fun render(size: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier?) = composeBody(-1523447710, composer, changed) {
        // A null modifier fills the whole slot; a given modifier replaces fillMaxSize instead of
        // adding to it.
        Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // A zero or negative size gives 40 dp, so 24f draws 24 dp; a non-zero color is read as
            // a Compose Color's packed value.
            CircularProgressIndicator(
                Modifier.size(if (size > 0f) size.dp else 40.dp),
                color = if (color != 0L) Color(color.toULong()) else MaterialTheme.colorScheme.primary,
            )
        }
    }
}
