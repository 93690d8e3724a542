/*
 * Wraps material3's Slider for callers that pass a nullable modifier and interaction source and a
 * packed SliderColors.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** The material3 slider for the compiled composables, with the project's packed colours. */
object SliderComponents {
    /**
     * A null modifier becomes the empty Modifier. A null interactionSource is replaced by one that
     * is remembered, so it stays the same across recompositions.
     */
    @Composable
    @JvmStatic
    fun Slider(
        value: Float,
        onValueChange: (Float) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>,
        onValueChangeFinished: (() -> Unit)?,
        colors: SliderColors,
        interactionSource: MutableInteractionSource?,
    ) {
        // steps = 0 makes the slider continuous over valueRange. colors.toMaterial() builds a
        // fresh material3 colour set on each composition.
        androidx.compose.material3.Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            enabled = enabled,
            valueRange = valueRange,
            steps = 0,
            onValueChangeFinished = onValueChangeFinished,
            colors = colors.toMaterial(),
            interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        )
    }
}
