package unnamed

import androidx.compose.ui.Modifier

/** A modifier described by its values; [toModifier] builds it. */
interface ModifierSpec {
    fun toModifier(): Modifier
}
