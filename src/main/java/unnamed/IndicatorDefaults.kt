package unnamed

import androidx.compose.ui.unit.dp

object IndicatorDefaults {
    /** The standard indicator: a 6 dp dot. */
    @JvmField
    val standard = IndicatorLook(6f)
}
