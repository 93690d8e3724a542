// The tree's ScreenDensity is Compose's Density.
package unnamed

import androidx.compose.ui.unit.Density

typealias ScreenDensity = Density

fun ScreenDensity(density: Float, fontScale: Float): Density = Density(density, fontScale)
