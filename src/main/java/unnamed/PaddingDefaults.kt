package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val defaultModifier = ArrangementAndAlignment(
    horizontalArrangement = BoxCenter,
    verticalAlignment = BoxAlignment.defaultAlignment,
)

/**
 * Returns a [ArrangementAndAlignment] with the given arrangement and alignment,
 * using a shared instance when both equal their defaults, otherwise remembered.
 */
@Composable
fun rememberPadding(
    horizontalArrangement: HorizontalArrangement,
    verticalAlignment: VerticalAlignment,
): ArrangementAndAlignment {
    // The default pair returns the shared top-level instance without touching remember.
    if (horizontalArrangement == BoxCenter &&
        verticalAlignment == BoxAlignment.defaultAlignment
    ) {
        return defaultModifier
    }
    // Other pairs are remembered keyed on both arguments, so a new instance is built only when
    // either one changes.
    return remember(horizontalArrangement, verticalAlignment) {
        ArrangementAndAlignment(
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
        )
    }
}
