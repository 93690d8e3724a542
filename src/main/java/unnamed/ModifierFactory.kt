package unnamed

import androidx.compose.ui.Modifier

/** Applies modifier specs. */
object ModifierFactory {
    /** [modifier] followed by what [spec] describes. */
    @JvmStatic
    fun applySpec(modifier: Modifier, spec: ModifierSpec): Modifier = modifier.then(spec.toModifier())
}
