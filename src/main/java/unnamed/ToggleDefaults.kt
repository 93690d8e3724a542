package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A toggle chip's default shapes, padding and label size (packed as a TextUnit). */
object ToggleDefaults {
    @JvmField val shape: Shape = RoundedCornerShape(50)
    @JvmField val borderShape: Shape = RoundedCornerShape(50)
    @JvmField val padding: PaddingSpec = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp)
    @JvmField val defaultSize: Long = TextUnits.packed(14.sp)
}
