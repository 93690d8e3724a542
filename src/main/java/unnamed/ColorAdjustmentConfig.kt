/*
 * Groups a hue, defaulting to DefaultHue, with saturation and lightness components.
 */
package unnamed

internal data class ColorAdjustmentConfig(
    val hue: DefaultHue = DefaultHue,
    val saturation: ColorComponent,
    val lightness: ColorComponent,
)
