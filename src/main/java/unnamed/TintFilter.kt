@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn, BlendMode.DstIn,
    BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate,
    BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn,
    BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue,
    BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
)

/** A tint colour filter: a packed colour drawn with the blend mode of the given index (5 is SrcIn, Compose's tint default). */
fun TintFilter(color: Long, blendMode: Int): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), blendModes.getOrElse(blendMode) { BlendMode.SrcIn })
