/*
 * Builds a Compose Density from a pixel density and a font scale.
 */
package unnamed

import androidx.compose.ui.unit.Density

fun ScreenDensity(density: Float, fontScale: Float): Density = Density(density, fontScale)
