/*
 * Supplies content padding on demand: each call builds zero padding on every side, whatever kind
 * it holds.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** The loaders' default content padding (none). */
class ConfigFactory(private val kind: Int) : () -> PaddingValues {
    override fun invoke(): PaddingValues = PaddingValues(0.dp)
}
