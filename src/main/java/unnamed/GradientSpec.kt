package unnamed

import androidx.compose.ui.graphics.Color

/**
 * A gradient backdrop: the colors run along a line that ends at the offset the provider gives on each draw
 * (CapturedFunction1's draw case).
 */
class GradientSpec(val offsetProvider: () -> Float, val colors: List<Color>)
