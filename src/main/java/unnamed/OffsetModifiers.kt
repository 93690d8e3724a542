@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** An offset computed at placement from the density (the compiled lambda returns a boxed IntOffset). */
@Suppress("UNCHECKED_CAST")
object OffsetModifiers {
    @JvmStatic fun offset(modifier: Modifier, offset: Function1<*, *>): Modifier =
        modifier.offset { (offset as (Density) -> Any?).invoke(this) as IntOffset }
}
