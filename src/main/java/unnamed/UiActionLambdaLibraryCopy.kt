// Library copy (served: androidx.compose.material3:material3): the RadioButton's dot-drawing lambda R8 merged into UiActionLambda (kind 8); kept out of the build.
package unnamed

    constructor(arg1: SelectionColors, arg3: Boolean) : this(8, arg1, arg3)

            else -> {
                // Draws the indicator; here p1 and p2 are the drawing scope and the centre point,
                // not composer and flags.
                val colors = arg1 as SelectionColors
                val scope = p1 as NavigationIntent
                val center = p2 as CenterPoint
                val color = colors.color(arg3, true)
                val size = IndicatorMetrics.size
                // The radius is half the indicator size in pixels, e.g. 20dp at density 2 gives
                // 20px.
                NavigationIntent.drawCircle(scope, color, scope.dpToPx(size) / 2.0f, center.value, 120)
                return Unit
            }
