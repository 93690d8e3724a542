/*
 * Implements Density so that sp-to-dp and dp-to-sp conversions go through the given
 * FontScaleConverter rather than a plain fontScale factor. Only Sp values can be turned into Dp.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
): Density {
    override fun TextUnit.toDp(): Dp {
        return when {
            // Any non-Sp unit, such as Em or Unspecified, falls to the error branch.
            type == TextUnitType.Sp -> Dp(converter.convertSpToDp(value))
            else -> {
                error("Only Sp can convert to Px")
            }
        }
    }

    override fun Dp.toSp(): TextUnit {
        return converter.convertDpToSp(value).sp
    }
}
