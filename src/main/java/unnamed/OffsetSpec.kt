package unnamed

import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A vertical offset of [offset] dp (RenderToggle moves its indicator by the track height); [rtlAware] mirrors it in right-to-left layouts. */
class OffsetSpec(@JvmField val offset: Float, @JvmField val rtlAware: Boolean) : ModifierSpec {
    override fun toModifier(): Modifier =
        if (rtlAware) Modifier.offset(y = offset.dp) else Modifier.absoluteOffset(y = offset.dp)
}
